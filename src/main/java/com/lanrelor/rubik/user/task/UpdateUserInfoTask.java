/*
 * Sends one profile-update request and reacts to its reply. The constructor binds the HTTP request
 * to this callback, setUserInfo adds the fields, and requestIndex sends them, so setUserInfo must
 * run before requestIndex. The reply goes through parse and parseResult, then through result to
 * onUpdateResult, which may set the activity result and always posts an event on the bus.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Request task for updating the user's profile; it is a single request with no paging, so
 * hasMore always answers false.
 */
public class UpdateUserInfoTask extends RequestCallBackAdapter<Integer> implements
		ListPagerRequestListener<Integer> {

	private AppHttpRequest<Integer> request;

	public UpdateUserInfoTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<Integer>(activity, this);
		request.setApiName("U001006");
	}

	/**
	 * 设置要更新的用户信息
	 * 
	 * @param name
	 * @param treateCard
	 * @param idCard
	 * @param sex
	 * @param address
	 * @return
	 */
	public UpdateUserInfoTask setUserInfo(String name, String treateCard,
			String idCard, String sex, String address) {
		request.add("name", name);
		request.add("treate_card", treateCard);
		request.add("id_card", idCard);
		request.add("sex", sex);
		request.add("address", address);
		return this;
	}

	public Integer parseResult(JSONObject jsonObject) {
		// A missing or non-numeric "R" field yields 0, so the value passed on is never null and
		// unboxing it in onUpdateResult cannot fail.
		return jsonObject.optInt("R", 0);
	}

	public void onUpdateResult(Integer t) {
		// Only an R of 200 sets result code 100. Any other value, including the default 0, leaves
		// the activity result unchanged, but the event below is still posted in every case.
		if (t == 200) {
			activity.setResult(100);
		}
		BusProvider.getInstance().post(new RegisterSuccessEvent());
	}

	@Override
	public int getSuccess() {
		return R.string.update_success;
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
	public void result(Integer result) {
		onUpdateResult(result);
	}

	@Override
	public Integer parse(JSONObject json) {
		return parseResult(json);
	}

}
