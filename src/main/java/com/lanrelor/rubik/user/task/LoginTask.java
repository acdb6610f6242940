/*
 * Builds a sign-in request that always carries device_type 0 and type "1", and setParams adds the
 * name and encrypted password. request() sends it. parse stores the session first and then builds
 * the UserModel, and result forwards that model to the listener's onLoadFinish.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.model.UserModel;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Signs in with phone and password (U001003, as the home screen's auto sign-in sends it); the
 * session S of the answer is kept by AbsHttpContext.
 */
public class LoginTask extends RequestCallBackAdapter<UserModel> {

	private AppHttpRequest<UserModel> request;

	public LoginTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<UserModel>(activity, this);
		request.setApiName("U001003");
		request.add("device_type", 0);
		request.add("type", "1");
	}

	public LoginTask setParams(String userName, String password) {
		request.add("login_name", userName);
		// The password is encrypted with AesUtils.encryptPass before it is added, and only that
		// value is sent.
		request.add("password", AesUtils.encryptPass(password));
		return this;
	}

	public void request() {
		request.request();
	}

	@Override
	public UserModel parse(JSONObject json) {
		// Called even when "S" is missing, in which case it gets optString's empty default.
		AbsHttpContext.getAppContext().setSession(json.optString("S"));
		// If the answer has a "user" key, its object is read. Otherwise the user fields are taken
		// from the top level of the answer.
		return new UserModel(json.has("user") ? json.optJSONObject("user") : json);
	}

	@Override
	public void result(UserModel model) {
		this.<OnLoadingDialogListener<UserModel>>getListener().onLoadFinish(model);
	}
}
