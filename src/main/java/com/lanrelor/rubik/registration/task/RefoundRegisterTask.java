/*
 * Requests a refund for one registration record through the api.wx.app.refund API and shows a
 * loading dialog while the request runs. setClass adds recordId and type, then requestIndex sends
 * the single request. parse wraps the response in a RegisterResult. result then calls onRfoundFee
 * on the UserRegisterDetailActivity listener without reading that result, so any parsed response
 * triggers the same follow-up.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;
import android.app.Dialog;
import android.os.Message;

import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.DialogHelper;

public class RefoundRegisterTask extends RequestCallBackAdapter<RegisterResult> implements ListPagerRequestListener{

    private Dialog loading;
    public static final int CANCEL_REGISTER_SUCESS = 1002;
    private AppHttpRequest<RegisterResult> appHttpPageRequest;

    public RefoundRegisterTask(Activity activity, Object target) {
        super(activity, target);
        loading = DialogHelper.createLoadingDialog(activity);
        appHttpPageRequest = new AppHttpRequest<RegisterResult>(activity, this);
        appHttpPageRequest.setApiName("api.wx.app.refund");
    }

    /**
     * Both values must be added before requestIndex. Returns this for chaining.
     */
    public RefoundRegisterTask setClass(String id,String type) {
        appHttpPageRequest.add("recordId", id);
        appHttpPageRequest.add("type", type);
        return this;
    }

    @Override
    public void beforeRequest() {
        // The isShowing checks keep the dialog from being shown twice or dismissed when not
        // showing.
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    @Override
    public void finishRequest(Message msg) {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public int getSuccess() {
        return -1;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(RegisterResult result) {
        // The listener must be a UserRegisterDetailActivity. Another type throws
        // ClassCastException before onRfoundFee runs.
        UserRegisterDetailActivity detailActivity = (UserRegisterDetailActivity) getListener();
        detailActivity.onRfoundFee();
    }

    @Override
    public RegisterResult parse(JSONObject json) throws AppPaserException {
        // The whole response object goes to RegisterResult, and how it is read is left to that
        // class.
        RegisterResult registerResult = new RegisterResult(json);
        return registerResult;
    }
}
