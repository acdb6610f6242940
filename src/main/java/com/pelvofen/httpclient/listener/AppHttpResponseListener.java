/*
 * Accessors for a parsed reply: code, texts, time, page count and JSON result.
 */
package com.pelvofen.httpclient.listener;

import org.json.JSONObject;

public interface AppHttpResponseListener{
	public String info();
	public int code();
	public String message();
	public long time();
	public int pageCount();
	public JSONObject result();
}
