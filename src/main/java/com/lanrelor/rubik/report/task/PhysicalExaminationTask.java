/*
 * Fetches one physical examination report from API C010004 and shows it on the calling activity.
 * Call setCheckNo before request; the reply is built into a PhysicalExaminationModel and passed to
 * the activity's onLoadFinish through showExamination.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportPhysicalExaminationActivity;
import com.lanrelor.rubik.report.model.PhysicalExaminationModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class PhysicalExaminationTask extends RequestCallBackAdapter {
    private AppHttpRequest<PhysicalExaminationModel> request;

    public PhysicalExaminationTask(Activity activity, Object listener){
        super(activity,listener);
        request = new AppHttpRequest<>(activity, this);
        request.setApiName("C010004");
    }

    /**
     * The argument is sent under the key check_no despite its parameter name.
     */
    public void setCheckNo(String assay_no){
        request.add("check_no", assay_no);
    }

    public void request() {
        request.request();
    }

    @Override
    public Object parse(JSONObject response) {
        return parseExamination(response);
    }

    @Override
    public void result(Object data) {
        showExamination((PhysicalExaminationModel) data);
    }

    /**
     * Uses the activity field rather than the listener, so the constructor's Activity must be a
     * ReportPhysicalExaminationActivity or this cast throws.
     */
    public void showExamination(PhysicalExaminationModel examinationModel){
        ((ReportPhysicalExaminationActivity)activity).onLoadFinish(examinationModel);
    }

    public PhysicalExaminationModel parseExamination(JSONObject response){
        return new PhysicalExaminationModel(response);
    }
}
