/*
 * Nothing is added in the constructor besides the API name, so the caller supplies every field
 * through addParam before request(). parse reads "id" as an int, which is 0 if missing. result
 * forwards it to the listener, cast as OnLoadingDialogListener.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Binds a treatment card that the hospital holds to the account (U001011); the answer is the
 * new card's id.
 */
public class TreateCardBindTask extends RequestCallBackAdapter<Integer> {

	private AppHttpRequest<Integer> request;

	public TreateCardBindTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<Integer>(activity, this);
		request.setApiName("U001011");
	}

	public void addParam(String name, Object value) {
		request.add(name, value);
	}

	public void request() {
		request.request();
	}

	@Override
	public Integer parse(JSONObject json) {
		return json.optInt("id");
	}

	@Override
	public void result(Integer id) {
		this.<OnLoadingDialogListener<Integer>>getListener().onLoadFinish(id);
	}
}
