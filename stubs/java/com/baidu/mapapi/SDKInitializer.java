// Stand-in for the Baidu Map SDK v3 (BaiduLBS_Android.jar): com.baidu.mapapi.SDKInitializer.
// There is no key check and no engine to start here, so it never sends the SDK's error broadcasts
// (the actions are those the SDK sends when the key check or the network fails).
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static final String SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR = "permission check error";
	public static final String SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR = "network error";

	public static void initialize(Context context) {
	}
}
