/*
 * Cancels one registration by id through the G002008 API and shows a loading dialog while the
 * request runs. setClass adds the id and requestIndex sends the single request. result then sets
 * CANCEL_REGISTER_SUCESS as the activity result and finishes the activity, so the screen that
 * started it receives that code.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.DialogHelper;

public class CancelRegisterTask extends RequestCallBackAdapter<Integer> implements ListPagerRequestListener{

    private Dialog loading;
    /**
     * Result code passed to setResult on success. RefoundRegisterTask declares the same value,
     * 1002.
     */
    public static final int CANCEL_REGISTER_SUCESS = 1002;
    private AppHttpRequest<Integer> appHttpPageRequest;

    public CancelRegisterTask(Activity activity, Object target) {
        super(activity, target);
        loading = DialogHelper.createLoadingDialog(activity);
        appHttpPageRequest = new AppHttpRequest<Integer>(activity, this);
        appHttpPageRequest.setApiName("G002008");
    }

    public CancelRegisterTask setClass(String id) {
        appHttpPageRequest.add("id", id);
        return this;
    }

    @Override
    public void beforeRequest() {
        // The isShowing guard keeps a repeated beforeRequest from showing the dialog twice. The
        // matching guard in finishRequest avoids dismissing a dialog that is not showing.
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
    public void result(Integer result) {
        Intent intent = new Intent();
        activity.setResult(CANCEL_REGISTER_SUCESS, intent);
        activity.finish();
    }

    @Override
    public Integer parse(JSONObject json) throws AppPaserException {
        return 1;
    }
}
