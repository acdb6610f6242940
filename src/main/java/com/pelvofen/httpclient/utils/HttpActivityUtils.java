/*
 * Decides whether an activity should close by asking it, when it implements
 * AbsAppHttpRequest.OnActivityNeedCloseListener; any other activity, null included, yields false.
 */
package com.pelvofen.httpclient.utils;

import android.app.Activity;

import com.pelvofen.httpclient.abs.AbsAppHttpRequest;

public final class HttpActivityUtils {

	/**
	 * 如果 activity 为null， 则返回为false，不让其关闭
	 */
	public static boolean activityNeedClose(Activity activity){
		boolean close = false;
		
		if(activity != null && (activity instanceof AbsAppHttpRequest.OnActivityNeedCloseListener)){
			AbsAppHttpRequest.OnActivityNeedCloseListener listener = (AbsAppHttpRequest.OnActivityNeedCloseListener) activity;
			close =listener.isClose();
		}
		return close;
	}
	
	
}
