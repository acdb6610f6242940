/*
 * A checked exception that carries only a message, which makeToast shows as a short Toast.
 */
package com.pelvofen.httpclient.exception;

import android.content.Context;
import android.widget.Toast;

/**
 * The response could not be read (no body, or not JSON), or a callback's parse failed.
 */
public class AppPaserException extends Exception {

	private static final long serialVersionUID = -3120862536430716394L;

	public AppPaserException(String e){
		super(e);
	}

	/**
	 * Toast.makeText needs a non-null Context and a thread with a Looper, normally the main
	 * thread.
	 */
	public void makeToast(Context context) {
		Toast.makeText(context, getMessage(), Toast.LENGTH_SHORT).show();
	}

}
