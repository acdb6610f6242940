/*
 * Forwards activity and fragment lifecycle events to Umeng's MobclickAgent, using the caller's
 * runtime class name as the page name. The activity resume and pause methods bracket both a page
 * and a session, while the fragment methods only start and end a page. Every agent call is wrapped
 * so exceptions are printed instead of propagating. Each resume should be paired with the matching
 * pause call so page start and end stay balanced.
 */
package com.pelvofen.analytics;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

/***
 * 初始化统计信息
 */
public final class Analytics {

	/** Debug开关 */
	private static boolean debug = false;
	/** 是否初始化 */
	private static boolean initFlag = false;

	/***
	 * @param context
	 *            界面的上下文
	 */
	public static void onActivityPageEnd(Context context) {
		// Only pauses the session; unlike onActivityPause it sends no page-end event.
		MobclickAgent.onPause(context);
	}

	/***
	 * @param context
	 *            界面的上下文
	 */
	public static void onActivityResume(Context context) {

		// Logging happens only when the class-level debug flag is set.
		if (debug) {
			Log.d("Analytics", context.getClass().getName());
		}

		if (context instanceof FragmentActivity) {
			// For a FragmentActivity, the agent's automatic per-activity timing is switched off,
			// so page time comes from the explicit onPageStart and onPageEnd calls.
			MobclickAgent.openActivityDurationTrack(false);
		}

		try {
			MobclickAgent.onPageStart(context.getClass().getName());
			MobclickAgent.onResume(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * @param context
	 *            界面的上下文
	 */
	public static void onActivityPause(Context context) {

		try {
			MobclickAgent.onPageEnd(context.getClass().getName());
			MobclickAgent.onPause(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***
	 * Fragment 使用时
	 * 
	 * @param context
	 * 		Fragment 上下文
	 */
	public static void onFragmentResume(Fragment context) {
		if (debug) {
			Log.d("Analytics", context.getClass().getName());
		}

		try {
			MobclickAgent.onPageStart(context.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/***
	 * Fragment 使用时
	 * 
	 * @param context
	 * 		Fragment 上下文
	 */
	public static void onFragmentPause(Fragment context) {
		try {
			MobclickAgent.onPageEnd(context.getClass().getName());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
