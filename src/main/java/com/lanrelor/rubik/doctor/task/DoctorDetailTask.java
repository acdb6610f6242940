/*
 * Single request for a doctor's detail. Set the id with setDoctorId, then call request. parse
 * builds a DoctorDetail from the reply and result passes it to the target activity.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor.DoctorDetailActivity;
import com.lanrelor.rubik.doctor.model.DoctorDetail;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Loads one doctor's detail (Z010004, "id") into a DoctorDetailActivity.
 */
public class DoctorDetailTask extends RequestCallBackAdapter<DoctorDetail> {

    private AppHttpRequest<DoctorDetail> appHttpRequest;

    public DoctorDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<DoctorDetail>(activity, this);
        appHttpRequest.setApiName("Z010004");
    }

    /**
     * Call before request. Returns the task for chaining.
     */
    public DoctorDetailTask setDoctorId(long doctorId) {
        appHttpRequest.add("id", doctorId);
        return this;
    }

    public void request() {
        appHttpRequest.request();
    }

    @Override
    public void result(DoctorDetail result) {
        // The target given to the constructor must be a DoctorDetailActivity.
        DoctorDetailActivity activity = getListener();
        activity.onLoadFinish(result);
    }

    @Override
    public DoctorDetail parse(JSONObject jsonObject) throws AppPaserException {
        // The reply's "doctor" object goes to DoctorDetail. If the reply lacks it, the constructor
        // receives null.
        return new DoctorDetail(jsonObject.optJSONObject("doctor"));
    }
}
