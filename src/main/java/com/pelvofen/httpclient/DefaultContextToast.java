/*
 * Shows the message as a short Toast, skipping it when the context is null or the message is null
 * or empty. statusCode is not used.
 */
package com.pelvofen.httpclient;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class DefaultContextToast implements RequestContextToast {

	@Override
	public void show(Context context, int statusCode, String message) {
		if(context!=null && !TextUtils.isEmpty(message))
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
