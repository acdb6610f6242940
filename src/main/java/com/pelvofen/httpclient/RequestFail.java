/*
 * Implementations get the activity, status code and any messages, and decide how the failure is
 * handled.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Handles a response whose code is neither 200 nor a custom error (above 600).
 */
public interface RequestFail {
	public void fail(boolean isFinish, Activity activity, int statusCode, String... messages);
}
