/*
 * Parses a server response body into a JSON object and reads the status code, info, message and
 * page count from fixed keys, plus the server time from the T header. Missing body keys fall back
 * to the optInt and optString defaults, 0 or an empty string.
 */
package com.pelvofen.httpclient.adapter;

import android.util.Log;

import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public class AppHttpResult implements AppHttpResponseListener {
	private static final String TAG = "AppHttpResult";
	private int code;
	private String message;
	private long time;
	private String info;
	private JSONObject result;
	private int pageCount;
	
	public AppHttpResult(AppResponse resposeData) throws AppPaserException {
		if (resposeData == null) {
			// A null response and an unparsable body raise the same parse exception with the same
			// fixed message.
			throw new AppPaserException("\u670d\u52a1\u5668\u5f00\u4e86\u4e00\u4f1a\u5c0f\u5dee\uff0c\u8bf7\u91cd\u8bd5");
		}
		JSONObject returnObj;
		try {
			returnObj = new JSONObject(resposeData.result);
		} catch (JSONException e) {
			throw new AppPaserException("\u670d\u52a1\u5668\u5f00\u4e86\u4e00\u4f1a\u5c0f\u5dee\uff0c\u8bf7\u91cd\u8bd5");
		}
		this.result = returnObj;
		code = result.optInt("R");
		info = result.optString("I");
		message = result.optString("M");
		// Unlike the body fields, this header is required: if it is missing, parseLong throws
		// NumberFormatException rather than AppPaserException.
		time = Long.parseLong(resposeData.headers.get("T"));
		pageCount = result.optInt("page_count");
		if (HttpContants.debug) {
			long startTime = Long.parseLong(resposeData.headers.get("Time"));
			long endTime = System.currentTimeMillis();
			// Network time is the elapsed time minus server time: with Time 1000, now 1500 and T
			// 120, netTime is 500 - 120 = 380.
			long netTime = (endTime - startTime) - time;
			Log.i(TAG, String.format("start time: %d, end time: %d \nnet speed time: %d, server speed time: %d ",
					startTime, endTime, netTime, time));
		}
	}
	
	@Override
	public int code() {
		return code;
	}
	
	@Override
	public String message() {
		return message;
	}
	
	@Override
	public String info() {
		return info;
	}

	@Override
	public long time() {
		return time;
	}

	@Override
	public JSONObject result() {
		return result;
	}

	@Override
	public int pageCount() {
		return pageCount;
	}
}
