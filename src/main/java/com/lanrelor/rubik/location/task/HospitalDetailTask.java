/*
 * Wraps one detail request. The constructor fixes the API name and the hospital id, requestIndex
 * sends the request, parse turns the reply's detail object into a HospitalDetail, and result hands
 * that model to the waiting activity.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.HospitalDetailActivity;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Loads the details of the current hospital (Z009001, "hospital_id") into a HospitalDetailActivity.
 */
public class HospitalDetailTask extends RequestCallBackAdapter<HospitalDetail> {

    private AppHttpRequest<HospitalDetail> appHttpRequest;

    public HospitalDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<HospitalDetail>(activity, this);
        appHttpRequest.setApiName("Z009001");
        appHttpRequest.add("hospital_id", AppConfig.hospitalId);
    }

    public void requestIndex() {
        appHttpRequest.request();
    }

    @Override
    public void result(HospitalDetail result) {
        // The target passed to the constructor must be a HospitalDetailActivity, or this
        // assignment fails at run time.
        HospitalDetailActivity activity = getListener();
        activity.onLoadFinish(result);
    }

    @Override
    public HospitalDetail parse(JSONObject jsonObject) throws AppPaserException {
        return new HospitalDetail(jsonObject.optJSONObject("detail"));
    }
}
