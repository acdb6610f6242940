/*
 * setParams encrypts both the old and the new password with AesUtils.encryptPass and returns this,
 * and start() sends them. On success, result posts a RegisterSuccessEvent on the bus; it does not
 * call the listener and ignores the parsed "R". getSuccess returns a string resource, so the
 * success toast is the app's own text.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Changes the signed-in user's password (U001005).
 */
public class UpdatePassTask extends RequestCallBackAdapter<Integer> {

	private AppHttpRequest<Integer> request;

	public UpdatePassTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<Integer>(activity, this);
		request.setApiName("U001005");
	}

	public UpdatePassTask setParams(String oldPassword, String password) {
		request.add("old_password", AesUtils.encryptPass(oldPassword));
		request.add("password", AesUtils.encryptPass(password));
		return this;
	}

	public void start() {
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
		return R.string.user_change_pass_success;
	}
}
