/*
 * Sends a one-shot JSON POST bound to an Activity. Parameters gathered through add or setParams
 * are wrapped by the HTTP client with the API name and current session, sent without files, and
 * parsed into AppHttpResult; preRequest always allows the call.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpRequest<V> extends
		AbsAppHttpRequest<AppHttpResult, V> {
	private String apiName;
	private JSONObject params;
	
	public AppHttpRequest(Activity activity,
			RequestCallback<V> callback) {
		super(activity, callback);
	}

	public String getApiName() {
		return apiName;
	}

	public void setApiName(String apiName) {
		this.apiName = apiName;
	}

	public void setParams(JSONObject params) {
		this.params = params;
	}
	
	public void add(String name, Object value) {
		if (params == null) params = new JSONObject();
		try {
			params.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		// Throws when the application supplies no client or setApiName was never called.
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}
		// params persists, so values added once are sent on every later request from this object.
		if (params == null) params = new JSONObject();
		return client.getRequestParams(apiName, params, getSession());
	}

	@Override
	public AppHttpResult getParse(AppResponse res) throws AppPaserException  {
		return new AppHttpResult(res);
	}


	@Override
	public boolean preRequest() {
		return true;
	}

	@Override
	public AppResponse httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		String json;
		// Params are built under the client's shared lock; the post runs outside it.
		synchronized (HttpClient.mLock) {
			json = getParams().toString();
		}
		return client.post(json, null);
	}
}
