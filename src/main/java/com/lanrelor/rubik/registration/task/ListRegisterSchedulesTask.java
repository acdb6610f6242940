/*
 * Loads the doctor schedule list for one department and passes each parsed page to a
 * RegisterDoctorListActivity. The action "tt" selects G001002; any other value, null included,
 * selects G002002. setParams must add the department code before requestIndex is called. The first
 * load goes through requestMax and later pages through request, until isEnd makes hasMore false.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterSchedulesTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDoctorModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemRegisterDoctorModel>> appHttpPageRequest;


    public ListRegisterSchedulesTask(Activity activity, Object target, String action) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDoctorModel>>(activity, this);

        // The literal is the receiver of equals, so a null action does not throw and falls to
        // G002002.
        if ("tt".equals(action)) {
            appHttpPageRequest.setApiName("G001002");
        } else {
            appHttpPageRequest.setApiName("G002002");
        }
    }

    /**
     * Only dept_code is sent, under the key "dept_id", and dept_name is not used. Returns this so
     * the call can be chained after the constructor.
     */
    public ListRegisterSchedulesTask setParams(String dept_name, String dept_code) {
        appHttpPageRequest.add("dept_id", dept_code);
        appHttpPageRequest.add("dept_id", dept_code);  //科室编码
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        // The first load uses requestMax, whereas the department list tasks use requestInit.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemRegisterDoctorModel> result) {
        RegisterDoctorListActivity registerDoctorListActivity = (RegisterDoctorListActivity) getListener();
        registerDoctorListActivity.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemRegisterDoctorModel> parse(JSONObject jsonObject) throws AppPaserException {
        // A missing or non-array "list" yields null, which is passed to ParseUtil unchanged. A new
        // ArrayList is returned on every parse.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<ListItemRegisterDoctorModel> listModels = new ArrayList<>();
        ParseUtil.parseList(listModels, jsonArray, ListItemRegisterDoctorModel.class);
        return listModels;
    }

}
