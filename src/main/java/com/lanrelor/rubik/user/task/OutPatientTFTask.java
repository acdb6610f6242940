/*
 * setParams adds order_id, request() sends API U001016, and parse returns the answer's order_id.
 * result casts the listener to FeeDetailActivity and calls onRefundSuccess, so the listener must
 * be that activity.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.FeeDetailActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Refunds a paid outpatient bill by its order id (U001016).
 */
public class OutPatientTFTask extends RequestCallBackAdapter<String> {

	private AppHttpRequest<String> request;

	public OutPatientTFTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<String>(activity, this);
		request.setApiName("U001016");
	}

	public void setParams(String orderId) {
		request.add("order_id", orderId);
	}

	public void request() {
		request.request();
	}

	@Override
	public String parse(JSONObject json) {
		return json.optString("order_id");
	}

	@Override
	public void result(String orderId) {
		this.<FeeDetailActivity>getListener().onRefundSuccess(orderId);
	}
}
