/*
 * Loads the paged department list for the organisation in RegisterDepartListActivity.orgId and
 * passes each parsed page to a DepartListFragment. The action picks the API once at construction:
 * RegisterNoteActivity.BookAction selects G002001 and any other value selects G001001. The first
 * load uses the pager's requestInit, later pages use request, and hasMore stays true until isEnd
 * reports the end.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.DepartListFragment;
import com.lanrelor.rubik.registration.RegisterDepartListActivity;
import com.lanrelor.rubik.registration.RegisterNoteActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListRegisterDepartTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDepartModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>> appHttpPageRequest;

    public ListRegisterDepartTask(Activity activity, Object target, String action) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>>(activity, this);
        AppConfig.getInstance(activity);
        // equals is called on BookAction, not on action, so a null action takes the else branch
        // instead of throwing.
        if (RegisterNoteActivity.BookAction.equals(action)) {
            appHttpPageRequest.setApiName("G002001");
        } else {
            appHttpPageRequest.setApiName("G001001");
        }

        // orgId is read from a static field while the task is being built, so it must already hold
        // the intended organisation before construction.
        appHttpPageRequest.add("orgId", RegisterDepartListActivity.orgId);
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
        DepartListFragment departListFragment = (DepartListFragment) getListener();
        departListFragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemRegisterDepartModel> parse(JSONObject jsonObject) throws AppPaserException {
        // A missing or non-array "list" gives null here, which is handed to ParseUtil as is. The
        // result is a new ArrayList filled only by ParseUtil.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<ListItemRegisterDepartModel> listModels = new ArrayList<ListItemRegisterDepartModel>();
        ParseUtil.parseList(listModels, jsonArray, ListItemRegisterDepartModel.class);
        return listModels;
    }

}
