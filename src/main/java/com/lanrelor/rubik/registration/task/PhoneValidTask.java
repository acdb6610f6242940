/*
 * Sends the phone number request described in the class comment as a single call without paging. A
 * successful call reports the string resource user_sms_msg through getSuccess. parse returns null
 * and result does nothing, so nothing from the response reaches the caller.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Sends a phone number to U001001 with type "1", or the type given to setPhoneParams. The response body is ignored.
 */
public class PhoneValidTask extends RequestCallBackAdapter<Void> implements ListPagerRequestListener {

    private AppHttpRequest<Void> appHttpPageRequest;

    public PhoneValidTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<Void>(activity, this);
        appHttpPageRequest.setApiName("U001001");
        // The default type "1" is added at construction. setPhoneParams adds "type" a second time
        // with its own value.
        appHttpPageRequest.add("type", "1");
    }

    /**
     * The argument is sent under the key "phone". Returns this so calls can be chained.
     */
    public PhoneValidTask setClass(String id) {
        appHttpPageRequest.add("phone", id);
        return this;
    }

    /**
     * The type is added before the phone, through the same path that setClass uses.
     */
    public PhoneValidTask setPhoneParams(String phone, String type) {
        appHttpPageRequest.add("type", type);
        return setClass(phone);
    }

    @Override
    public int getSuccess() {
        return R.string.user_sms_msg;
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
    public void result(Void result) {
    }

    @Override
    public Void parse(JSONObject jsonObject) throws AppPaserException {
        return null;
    }
}
