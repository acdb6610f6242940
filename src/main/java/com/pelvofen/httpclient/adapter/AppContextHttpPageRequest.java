/*
 * Sends paged JSON POSTs bound to a Context. Each body gets the API name, session, extra params
 * and page_no/page_size, after which the page index moves on. Every parsed response updates the
 * page count, and isEnd compares it with the next page number to tell whether pages remain.
 * preRequest always allows the call, so callers must check isEnd themselves; requestInit starts
 * again from page one.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;
import android.util.Log;

import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.abs.AbsAppContextHttpRequest;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONException;
import org.json.JSONObject;

public class AppContextHttpPageRequest<V> extends AbsAppContextHttpRequest<AppHttpResult, V> {
	private static final String TAG = "AppHttpPageRequest";
	private static final boolean DEBUG = HttpContants.debug;

	private int pageIndex = 1;
	private int pageSize = 20;
	private int pageCount;
	private String apiName;
	private JSONObject params;
	public int resId;

	public AppContextHttpPageRequest(Context context,
			RequestCallback<V> callback) {
		super(context, callback);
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
		// params persists across pages, so values added once are sent with every page.
		if (params == null) params = new JSONObject();
		try {
			params.put("page_no", pageIndex);
			params.put("page_size", pageSize);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// page_no is written before this increment: the first body carries 1 and pageIndex becomes
		// 2, so after fetching page n it holds n + 1.
		pageIndex ++;
		return client.getRequestParams(apiName, params, getSession());
	}

	public AppHttpResult getParse(AppResponse res) throws AppPaserException  {
		AppHttpResult ret =  new AppHttpResult(res);
		// The count from the latest response replaces the old one, and isEnd reads it.
		pageCount = ret.pageCount();
		if (DEBUG) {
			Log.d(TAG, "pageCount: " + pageCount);
			Log.d(TAG, "pageIndex: " + pageIndex);
		}
		return ret;
	}

	@Override
	public boolean preRequest() {
		return true;
	}
	
	/**
	 * Before any response (pageCount 0) only page 1 is pending; otherwise pages remain while
	 * pageIndex <= pageCount. Example: pageCount 3 after fetching page 3 leaves pageIndex 4, so
	 * end is true; a response reporting 0 pages after page 1 leaves pageIndex 2, also true.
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
		// Integer.MAX_VALUE requests everything as one page, and it stays in force for later
		// requests until setPageSize changes it.
		pageSize = Integer.MAX_VALUE;
		requestInit();
	}
	
	public void requestInit() {
		// Clears the count so isEnd treats page 1 as pending again before the new request.
		pageCount = 0;
		pageIndex = 1;
		request();
	}
	
	@Override
	public AppResponse httpRequest() throws AppHttpException {
		HttpClient client = getHttpClient();
		String json;
		// getParams changes params and pageIndex, so it runs under the client's shared lock; the
		// post itself runs outside it.
		synchronized (HttpClient.mLock) {
			json = getParams().toString();
		}
		return client.post(json, null);
	}
}
