/*
 * Builds an explicit intent from the calling activity to the target class, lets an optional
 * listener fill it, then starts it; the listener runs before startActivity, so any extras it puts
 * are delivered.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts an activity, optionally putting extras first.
 */
public final class ActivityUtils {

	private ActivityUtils() {
	}

	public interface OnIntentPutListener {
		void put(Intent intent);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> target) {
		startActivity(activity, target, null);
	}

	public static void startActivity(Activity activity, Class<? extends Activity> target, OnIntentPutListener listener) {
		Intent intent = new Intent(activity, target);
		if (listener != null) listener.put(intent);
		activity.startActivity(intent);
	}
}
