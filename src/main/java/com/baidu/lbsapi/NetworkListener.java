/*
 * Keeps the cuid in SdkConfig and the ComUtil state current. BMapManager calls it once after init
 * and registers it for connectivity and Wi-Fi state broadcasts. Nothing happens until
 * EngineManager reports that it is initialized.
 */
package com.baidu.lbsapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.pplatform.comapi.EngineManager;
import com.baidu.pplatform.comapi.util.ComUtil;
import com.baidu.pplatform.comapi.util.SdkConfig;

/**
 * 网络监听类、网络连接或断开广播接收。
 * 
 */
public class NetworkListener extends BroadcastReceiver {
	public static final String tag = NetworkListener.class.getSimpleName();

	public void syncCuid(android.content.Context context) {
		if (EngineManager.initialized) {
			String sCuid = ComUtil.loadCuid(context);
			// SdkConfig is written only when the loaded cuid differs from the stored one.
			if (!(SdkConfig.getCuid().equals(sCuid))) {
				SdkConfig.setCuid(sCuid);
			}
		}

	}

	@Override
	public void onReceive(android.content.Context context, Intent intent) {
		// Broadcasts that arrive before engine init are ignored.
		if (EngineManager.initialized) {
			// cuid与当前配置不同时重新设置
			syncCuid(context);
			// Runs on every accepted broadcast, even when the cuid is unchanged.
			ComUtil.refresh(context);
		}
	}
}
