package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.lanrelor.rubik.doctor.DepartClassFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Pages the departments of one hospital area (Z010001, "hospital_id") into a DepartClassFragment.
 */
public class HospitalDepartListTask extends RequestCallBackAdapter<ArrayList<ListItemDepartModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemDepartModel>> appHttpPageRequest;

    public HospitalDepartListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDepartModel>>(activity, this);
        appHttpPageRequest.setApiName("Z010001");
    }

    public HospitalDepartListTask setHospitalId(long hospitalId) {
        appHttpPageRequest.add("hospital_id", hospitalId);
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
    public void result(ArrayList<ListItemDepartModel> result) {
        DepartClassFragment fragment = getListener();
        fragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemDepartModel> parse(JSONObject jsonObject) throws AppPaserException {
        ArrayList<ListItemDepartModel> list = new ArrayList<ListItemDepartModel>();
        ParseUtil.parseList(list, jsonObject.optJSONArray("list"), ListItemDepartModel.class);
        return list;
    }
}
