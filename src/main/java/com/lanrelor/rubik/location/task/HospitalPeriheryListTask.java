package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.HospitalperiheryFragment;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Pages the places of one category (Z009002, "type": 1 medicine store, 2 hotel, 3 bank, 4 station)
 * near a point ("longitude", "latitude"), nearest first, into a HospitalperiheryFragment.
 */
public class HospitalPeriheryListTask extends RequestCallBackAdapter<ArrayList<ListItemHospitalPeriheryModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>> appHttpPageRequest;

    public HospitalPeriheryListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>>(activity, this);
        appHttpPageRequest.setApiName("Z009002");
    }

    public HospitalPeriheryListTask setParams(int flag, double longitude, double latitude) {
        appHttpPageRequest.add("longitude", longitude);
        appHttpPageRequest.add("latitude", latitude);
        return setFlag(flag);
    }

    public HospitalPeriheryListTask setFlag(int flag) {
        appHttpPageRequest.add("type", flag);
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
    public void result(ArrayList<ListItemHospitalPeriheryModel> result) {
        HospitalperiheryFragment fragment = getListener();
        fragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemHospitalPeriheryModel> parse(JSONObject jsonObject) throws AppPaserException {
        ArrayList<ListItemHospitalPeriheryModel> list = new ArrayList<ListItemHospitalPeriheryModel>();
        JSONArray array = jsonObject.optJSONArray("list");
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(new ListItemHospitalPeriheryModel(array.optJSONObject(i)));
        }
        return list;
    }
}
