/*
 * Single, unpaged request for one first aid text. setClass adds the id and request sends it. parse
 * pulls "content" from the "first_aid" object, and result passes the string to the target's
 * onLoadFinish.
 */
package com.lanrelor.rubik.healthpedia.firstaid.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * The text of one first aid entry (Z001011, "id").
 */
public class FristAidDetailTask extends RequestCallBackAdapter<String> {

	private AppHttpRequest<String> appHttpRequest;

	public FristAidDetailTask(Activity activity, Object target) {
		super(activity, target);
		appHttpRequest = new AppHttpRequest<String>(activity, this);
		appHttpRequest.setApiName("Z001011");
	}

	public FristAidDetailTask setClass(long id) {
		appHttpRequest.add("id", id);
		// Returns this so the activity can chain setClass and request.
		return this;
	}

	public void request() {
		appHttpRequest.request();
	}

	@Override
	public void result(String content) {
		// The constructor's target is taken as an OnLoadingDialogListener<String>;
		// FristAidDetailActivity passes itself.
		OnLoadingDialogListener<String> listener = getListener();
		listener.onLoadFinish(content);
	}

	@Override
	public String parse(JSONObject object) throws AppPaserException {
		// optString returns "" when "content" is absent.
		return object.optJSONObject("first_aid").optString("content");
	}
}
