/*
 * setParams adds the card id as a string and start() sends the request. parse reads "count", which
 * is 0 when absent. result calls onUnbindSuccess on the listener, cast to
 * TreateCardManagerActivity, so the listener must be one.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Unbinds one of the account's treatment cards (U001012); the answer is the number removed.
 */
public class TreateCardUnbindTask extends RequestCallBackAdapter<Integer> {

	private AppHttpRequest<Integer> request;

	public TreateCardUnbindTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<Integer>(activity, this);
		request.setApiName("U001012");
	}

	public void setParams(String id) {
		request.add("id", id);
	}

	public void start() {
		request.request();
	}

	@Override
	public Integer parse(JSONObject json) {
		return json.optInt("count");
	}

	@Override
	public void result(Integer count) {
		this.<TreateCardManagerActivity>getListener().onUnbindSuccess(count);
	}
}
