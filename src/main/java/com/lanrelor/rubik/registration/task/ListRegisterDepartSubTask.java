/*
 * Loads the paged list of sub-departments under one department from the G002013 API and passes
 * each parsed page to a DepartListSubFragment. requestIndex calls the pager's requestInit,
 * requestNext calls its plain request, and hasMore is the negation of isEnd. The dept_id is added
 * once in the constructor, so a different department needs a new task.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.DepartListSubFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterDepartSubTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDepartModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>> appHttpPageRequest;


    /**
     * dept_id is fixed here and sent with every page request this task makes.
     */
    public ListRegisterDepartSubTask(Activity activity, Object target, String dept_id) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>>(activity, this);

        appHttpPageRequest.setApiName("G002013");
        appHttpPageRequest.add("dept_id", dept_id);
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
        appHttpPageRequest.requestInit();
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
    public void result(ArrayList<ListItemRegisterDepartModel> result) {
        DepartListSubFragment departListSubFragment = (DepartListSubFragment) getListener();
        departListSubFragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemRegisterDepartModel> parse(JSONObject jsonObject) throws AppPaserException {
        // optJSONArray returns null when "list" is missing or is not an array, and that null is
        // passed on to ParseUtil.parseList unchanged. The returned list is always a new ArrayList,
        // filled only by ParseUtil.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<ListItemRegisterDepartModel> listModels = new ArrayList<ListItemRegisterDepartModel>();
        ParseUtil.parseList(listModels, jsonArray, ListItemRegisterDepartModel.class);
        return listModels;
    }

}
