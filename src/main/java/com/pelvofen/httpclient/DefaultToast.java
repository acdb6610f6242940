/*
 * Shows the first message as a short toast. The toast is skipped when the activity is null or that
 * message is empty.
 */
package com.pelvofen.httpclient;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

public class DefaultToast implements RequestToast  {

	@Override
	public void show(Activity activity, int statusCode, String... messages) {
		// An empty messages array throws here, because messages[0] is read before the emptiness
		// check.
		if(activity!=null && !TextUtils.isEmpty(messages[0]))
			Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
	}

}
