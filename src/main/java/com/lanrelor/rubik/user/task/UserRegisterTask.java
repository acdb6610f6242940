/*
 * Sends one registration request and announces it on the event bus. The constructor binds the HTTP
 * request to this callback and sets its API name. setRegisterParams and the optional setDoctor add
 * fields, and requestIndex then sends the request. The reply goes through parse and result to
 * onRegisterSuccess, which posts a RegisterSuccessEvent.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserCenterActivity;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Registration request task for one page only; hasMore always answers false.
 */
public class UserRegisterTask extends RequestCallBackAdapter<String> implements
		ListPagerRequestListener<String> {

	private AppHttpRequest<String> request;

	public UserRegisterTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<String>(activity, this);
		// 两个分支使用同一接口
		if (UserCenterActivity.registerFlagE) {
			request.setApiName("U001002");
		} else {
			request.setApiName("U001002");
		}
	}

	/**
	 * 设置注册参数
	 * 
	 * @param phone
	 * @param password
	 * @param valid
	 * @return
	 */
	public UserRegisterTask setRegisterParams(String phone, String password,
			String valid) {
		request.add("phone", phone);
		// The password is encrypted with AesUtils before it is added. A null password throws here
		// because of the toString call.
		request.add("password", AesUtils.encryptPass(password.toString()));
		request.add("valid", valid);
		// type is always sent as 1, whatever the caller passes.
		request.add("type", 1);
		return this;
	}

	/**
	 * 设置医生参数
	 * 
	 * @param doctor
	 * @return
	 */
	public UserRegisterTask setDoctor(String doctor) {
		request.add("doctor", doctor);
		return this;
	}

	public String parseResult(JSONObject jsonObject) {
		// The reply body is not read, so result always receives an empty string.
		return "";
	}

	public void onRegisterSuccess(String account) {
		// The event is posted for every reply that reaches result, and no JSON field is checked
		// first.
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}

	@Override
	public int getSuccess() {
		return R.string.user_sign_success;
	}

	@Override
	public int getError() {
		return -1;
	}

	@Override
	public void requestIndex() {
		request.request();

	}

	@Override
	public void requestNext() {

	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void result(String result) {
		onRegisterSuccess(result);
	}

	@Override
	public String parse(JSONObject json) {
		return parseResult(json);
	}

}
