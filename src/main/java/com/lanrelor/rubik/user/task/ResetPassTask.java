/*
 * setResetParams adds the phone, the SMS code under "valid", and the encrypted password, and
 * request() sends them. On success, result ignores the parsed "R" value and posts a
 * RegisterSuccessEvent on the bus instead of calling the listener. getSuccess returns -1, which
 * under RequestCallback's rule shows the server's own text as the toast.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Sets a new password with the SMS code sent for a reset (U001004).
 */
public class ResetPassTask extends RequestCallBackAdapter<Integer> {

	private AppHttpRequest<Integer> request;

	public ResetPassTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<Integer>(activity, this);
		request.setApiName("U001004");
	}

	public void setResetParams(String phone, String code, String password) {
		request.add("phone", phone);
		request.add("valid", code);
		request.add("password", AesUtils.encryptPass(password));
	}

	public void request() {
		request.request();
	}

	@Override
	public Integer parse(JSONObject json) {
		return json.optInt("R");
	}

	@Override
	public void result(Integer code) {
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}

	@Override
	public int getSuccess() {
		return -1;
	}
}
