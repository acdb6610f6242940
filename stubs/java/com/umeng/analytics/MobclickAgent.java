package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng Analytics SDK's MobclickAgent (only the members the app calls).
 * Records nothing.
 */
public class MobclickAgent {

	public static void openActivityDurationTrack(boolean track) {
	}

	public static void onPageStart(String page) {
	}

	public static void onPageEnd(String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
