/*
 * Loads a patient's examination report list from API C010003, page by page. setPatientId adds the
 * patient_id parameter to the shared request before requestIndex, parse reads the reply's
 * "itemList" array into ExaminationListItemMode items, and result hands them to the listener's
 * onLoadFinish.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportExaminationListFragment;
import com.lanrelor.rubik.report.model.ExaminationListItemMode;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ExaminationListTask extends RequestCallBackAdapter implements ListPagerRequestListener{

    private AppHttpPageRequest<ArrayList<ExaminationListItemMode>> request;

    public ExaminationListTask(Activity activity, Object listener){
        super(activity,listener);
        request = new AppHttpPageRequest<ArrayList<ExaminationListItemMode>>(activity,this);
        request.setApiName("C010003");
    }


    public void setPatientId(String patientId){
        request.add("patient_id", patientId);
    }

    @Override
    public Object parse(JSONObject response) {
        return parseList(response);
    }

    @Override
    public void result(Object data) {
        // Unchecked cast; it holds because parse returns this list type.
        showExaminationList((ArrayList<ExaminationListItemMode>) data);
    }

    /**
     * The listener must be a ReportExaminationListFragment; any other type throws
     * ClassCastException from this cast.
     */
    public void showExaminationList(ArrayList<ExaminationListItemMode> list){
        ((ReportExaminationListFragment)getListener()).onLoadFinish(list);
    }

    /**
     * The key here is itemList, not list as in the assay list, and a new list is made for each
     * response.
     */
    public ArrayList<ExaminationListItemMode> parseList(JSONObject response){
        return ParseUtil.parseList(
                new ArrayList<ExaminationListItemMode>(),
                response.optJSONArray("itemList"), ExaminationListItemMode.class);
    }

    @Override
    public void requestNext() {
        request.request();
    }

    @Override
    public void requestIndex() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        return !request.isEnd();
    }

}
