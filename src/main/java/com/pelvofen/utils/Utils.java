/*
 * Reads the display size in pixels from the context's resources, and opens a url with a view
 * intent that the system hands to a matching app.
 */
package com.pelvofen.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Screen size and opening a url in the browser.
 */
public final class Utils {

	private Utils() {
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static void openUrl(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// NEW_TASK lets this start from a context that is not an activity, such as the application
		// context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
