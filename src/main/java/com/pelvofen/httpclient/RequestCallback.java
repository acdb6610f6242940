/*
 * Declares the callbacks a request drives. V is the type that parse builds from the response JSON
 * and that result receives.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * What a request tells its caller: beforeRequest when it starts, finishRequest first when it ends
 * (msg.what = result code), then parse in the background and result with the parsed value on
 * success. getSuccess/getError choose the toast (-1 the server's text, 0 none, else a string res).
 */
public interface RequestCallback<V> {
	public void beforeRequest();

	public void finishRequest(Message msg);

	public void result(V result);

	/**
	 * Throw AppPaserException when the JSON cannot be turned into a V. That counts as a failed
	 * parse, not a success.
	 */
	public V parse(JSONObject response) throws AppPaserException;

	public int getSuccess();

	public int getError();

	public int getError(int responseCode);
}
