/*
 * Loads the user's registration history from the G001009 API page by page and hands each parsed
 * list to a UserRegisterHistoryFragment. It uses the same model class as the booking history task
 * and sends no request parameters of its own. requestMax starts the first load, request fetches
 * further pages, and hasMore turns false once the pager's isEnd is true.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.UserRegisterHistoryFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class ListUserRegisterHistoryTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterBookHistoryModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemRegisterBookHistoryModel>> appHttpPageRequest;


    public ListUserRegisterHistoryTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterBookHistoryModel>>(activity, this);

        appHttpPageRequest.setApiName("G001009");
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
    public void result(ArrayList<ListItemRegisterBookHistoryModel> result) {
        UserRegisterHistoryFragment userRegisterHistoryFragment = (UserRegisterHistoryFragment) getListener();
        userRegisterHistoryFragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemRegisterBookHistoryModel> parse(JSONObject jsonObject) throws AppPaserException {
        // A missing or non-array "list" becomes null and is passed to ParseUtil unchanged. The
        // method always returns a fresh ArrayList.
        JSONArray jsonArray = jsonObject.optJSONArray("list");
        ArrayList<ListItemRegisterBookHistoryModel> listModels = new ArrayList<ListItemRegisterBookHistoryModel>();
        ParseUtil.parseList(listModels, jsonArray, ListItemRegisterBookHistoryModel.class);
        return listModels;
    }

}
