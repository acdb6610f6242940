/*
 * The constructor fixes API U001007 and start() sends it. parse reads the "user" object of the
 * answer into a UserInfoModel, and result calls onUserInfoLoaded. result casts the listener to
 * UpdateUserInfoActivity, so only that activity can serve as the listener.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.lanrelor.rubik.user.model.UserInfoModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Loads the signed-in user's saved details (U001007).
 */
public class GetUserInfoTask extends RequestCallBackAdapter<UserInfoModel> {

	private AppHttpRequest<UserInfoModel> request;

	public GetUserInfoTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<UserInfoModel>(activity, this);
		request.setApiName("U001007");
	}

	public void start() {
		request.request();
	}

	@Override
	public UserInfoModel parse(JSONObject json) {
		return new UserInfoModel(json.optJSONObject("user"));
	}

	@Override
	public void result(UserInfoModel model) {
		this.<UpdateUserInfoActivity>getListener().onUserInfoLoaded(model);
	}
}
