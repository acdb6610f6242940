/*
 * Sends a registration request and delivers the parsed RegisterResult to the calling screen.
 * Callers pick the API with setApi, copy parameters with setParams, and then call request. The
 * reply is wrapped by parse and routed by result according to the activity's type.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.RegisterWithBoundTreatecardActivity;
import com.lanrelor.rubik.registration.ToDayRegisterActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Description:门诊预约 挂号请求
 */

public class RegisterTask extends RequestCallBackAdapter<RegisterResult> {
	private AppHttpRequest<RegisterResult> request;
	AppConfig config;

	public RegisterTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpRequest<RegisterResult>(context, this);
	}

	/**
	 * Returns this so the call can be chained, e.g. new RegisterTask(a,
	 * a).setApi(name).setParams(map).
	 */
	public RegisterTask setApi(String api) {
		request.setApiName(api);
		return this;
	}

	public void setParams(Map<String, Object> params) {
		// A null map adds nothing; otherwise each entry is added under its own key.
		if (params != null) {
			for (String key : params.keySet()) {
				request.add(key, params.get(key));
			}
		}
	}

	public void request() {
		request.request();
	}

	@Override
	public void result(RegisterResult t) {
		// Dispatches on the activity rather than the listener, and an activity of any other type
		// receives no callback.
		if (activity instanceof ToDayRegisterActivity) {
			((ToDayRegisterActivity) activity).onLoadFinish(t);
		} else if (activity instanceof RegisterWithBoundTreatecardActivity) {
			((RegisterWithBoundTreatecardActivity) activity).onLoadFinish(t);
		}
	}

	@Override
	public RegisterResult parse(JSONObject result) throws AppPaserException {
		RegisterResult detail = new RegisterResult(result);
		return detail;
	}
}
