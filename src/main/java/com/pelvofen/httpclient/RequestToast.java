/*
 * Needs an Activity and takes any number of messages.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Shows the message of a finished request.
 */
public interface RequestToast {
	public void show(Activity activity, int statusCode, String... messages);
}
