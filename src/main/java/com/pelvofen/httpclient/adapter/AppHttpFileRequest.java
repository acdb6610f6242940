/*
 * Sends a single JSON POST with attached files for an Activity-bound request. Parameters build up
 * in a JSONObject and files in a list. At send time the HTTP client wraps the params with the API
 * name and session, plus a file_count when files are attached, and the list goes to client.post
 * along with the body. Responses are parsed into AppHttpResult.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpFileRequest<V> extends
		AbsAppHttpRequest<AppHttpResult, V> {
	private String apiName;
	private JSONObject params;
	/**
	 * Kept across requests until cleanFile or remove, so calling request again resends the same
	 * files.
	 */
	private ArrayList<File> files = new ArrayList<File>();
	
	public AppHttpFileRequest(Activity activity,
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

	public void removeParams(String name) {
		// Creates the object first so a removal before any add does not throw.
		if (params == null) params = new JSONObject();
		params.remove(name);
	}
	
	public void add(String name, Object value) {
		if (params == null) params = new JSONObject();
		try {
			params.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void addFile(File file) {
		files.add(file);
	}

	public void cleanFile() {
		files = new ArrayList<File>();
	}
	
	public boolean remove(int index) {
		boolean isRemove = false;
		// An index at or beyond the size returns false and leaves the list unchanged.
		if (index < files.size()) {
			File f = files.remove(index);
			// A null element stored by addFile is still removed, but the call reports false.
			if (f != null) isRemove = true;
		}
		return isRemove;
	}
	
	public boolean remove(File file) {
		if (file == null) return false;
		return files.remove(file);
	}

	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}
		if (params == null) params = new JSONObject();
		// file_count is only written when files are attached; otherwise params goes out as it
		// stands.
		if (files != null && !files.isEmpty()) {
			try {
				params.put("file_count", files.size());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return client.getRequestParams(apiName, params, getSession());
	}

	@Override
	public AppHttpResult getParse(AppResponse res) throws AppPaserException {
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
		// Params are built under the client's shared lock; the upload runs outside it.
		synchronized (HttpClient.mLock) {
			json = getParams().toString();
		}
		return client.post(json, files);
	}
}
