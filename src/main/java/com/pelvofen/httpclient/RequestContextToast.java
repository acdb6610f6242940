/*
 * Lets the message be shown from any Context, where RequestToast requires an Activity.
 */
package com.pelvofen.httpclient;

import android.content.Context;

/**
 * Shows the message of a finished request made with a Context.
 */
public interface RequestContextToast {
	public void show(Context context, int statusCode, String message);
}
