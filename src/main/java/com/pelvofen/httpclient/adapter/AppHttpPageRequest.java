/*
 * Sends paged JSON POSTs bound to an Activity and refuses to send once the last page has been
 * fetched. Each body carries page_no and page_size, after which the page index moves on, and each
 * parsed response updates the page count. preRequest uses isEnd to stop the request and, when
 * resId is set, shows that string in a toast instead. requestInit restarts from page one, and
 * requestMax asks for one large page.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pelvofen.httpclient.DefaultToast;
import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.abs.AbsAppHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpPageRequest<V> extends AbsAppHttpRequest<AppHttpResult, V> {
	private static final String TAG = "AppHttpPageRequest";
	private static final boolean DEBUG = HttpContants.debug;

	private int pageIndex = 1;
	private int pageSize = 20;
	private int pageCount;
	private String apiName;
	/**
	 * Created on first use for the end-of-pages message and reused afterwards.
	 */
	private RequestToast pageEndToast;
	private JSONObject params;
	/**
	 * String resource shown when no pages remain; 0 suppresses the message.
	 */
	public int resId;

	public AppHttpPageRequest(Activity activity,
			RequestCallback<V> callback) {
		super(activity, callback);
	}

	public void add(String name, Object value) {
		if (params == null) params = new JSONObject();
		try {
			params.put(name, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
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

	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * @return the pageIndex
	 */
	public int getPageIndex() {
		return pageIndex;
	}

	/**
	 * @param pageIndex the pageIndex to set
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	/**
	 * @return the pageCount
	 */
	public int getPageCount() {
		return pageCount;
	}

	/**
	 * @param pageCount the pageCount to set
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	
	public JSONObject getParams() {
		HttpClient client = getHttpClient();
		if (client == null || apiName == null) {
			throw new NullPointerException("client or apiName is null");
		}
		// params persists across pages, so values added once go out with every page.
		if (params == null) params = new JSONObject();
		try {
			params.put("page_no", pageIndex);
			params.put("page_size", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// page_no is written before this increment: after fetching page n, pageIndex holds n + 1,
		// which is what isEnd compares.
		pageIndex ++;
		return client.getRequestParams(apiName, params, getSession());
	}

	public AppHttpResult getParse(AppResponse res) throws AppPaserException  {
		AppHttpResult ret =  new AppHttpResult(res);
		pageCount = ret.pageCount();
		if (DEBUG) {
			Log.d(TAG, "pageCount: " + pageCount);
			Log.d(TAG, "pageIndex: " + pageIndex);
		}
		return ret;
	}

	@Override
	public boolean preRequest() {
		boolean isRequest = false;
		// When this is true the request is skipped entirely, so the callback's beforeRequest never
		// runs.
		if (isEnd()) {
			Activity activity = reference.get();
			// The message needs both a live Activity and a non-zero resId; otherwise the refusal
			// is silent.
			if (activity != null && resId != 0) {
				Context context =  activity.getApplicationContext();
				if (pageEndToast == null) pageEndToast = new DefaultToast();
				// The text is resolved through the application context but shown against the
				// Activity, with code 0.
				pageEndToast.show(activity, 0, context.getString(resId));
			}
		} else {
			isRequest = true;
		}
		return isRequest;
	}
	
	/**
	 * Before any response (pageCount 0) only page 1 is pending; otherwise pages remain while
	 * pageIndex <= pageCount. Example: pageCount 2 after fetching page 2 leaves pageIndex 3, so
	 * end is true and preRequest blocks the next call.
	 */
	public boolean isEnd() {
		boolean end = true;
		if (pageCount == 0) {
			if (pageIndex == 1) end = false;
		} else if (pageIndex <= pageCount) {
			end = false;
		}
		return end;
	}

	public void requestMax() {
		// 60000 rows per page, kept for later requests until setPageSize changes it.
		pageSize = 60000;
		requestInit();
	}
	
	public void requestInit() {
		// Clears the count so isEnd lets page 1 through again.
		pageCount = 0;
		pageIndex = 1;
		request();
	}
	
	@Override
	public AppResponse httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		String json;
		// getParams changes params and pageIndex, so it runs under the client's shared lock; the
		// post runs outside it.
		synchronized (HttpClient.mLock) {
			json = getParams().toString();
		}
		return client.post(json, null);
	}
}
