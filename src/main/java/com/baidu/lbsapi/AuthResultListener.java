/*
 * Receives the result of the authentication started by BMapManager.init. On success it stores the
 * returned uid and token in SdkConfig and in the native engine. It then reports a permission state
 * to the app's MKGeneralListener.
 */
package com.baidu.lbsapi;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.pplatform.comapi.util.SdkConfig;
import com.baidu.pplatform.comjni.engine.AppEngine;

import org.json.JSONException;
import org.json.JSONObject;

class AuthResultListener implements LBSAuthManagerListener {

	final BMapManager manager;
	final MKGeneralListener listener;

	AuthResultListener(BMapManager manager, MKGeneralListener listener) {
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public void onAuthResult(int statusCode, String msg) {
		try {
			// Status 0 is success, and msg must then be JSON with string fields uid and token.
			if (statusCode == 0) {
				JSONObject jsonObject = new JSONObject(msg);
				SdkConfig.uid = jsonObject.getString("uid");
				SdkConfig.token = jsonObject.getString("token");
				AppEngine.setKey("uid", SdkConfig.uid);
				AppEngine.setKey("token", SdkConfig.token);
				// The listener is called only after both keys are set. If parsing fails, the
				// JSONException is swallowed and no callback is made.
				listener.onGetPermissionState(statusCode);
			} else {
				// Every nonzero status is reported as 300, so the listener never sees the original
				// code.
				listener.onGetPermissionState(300);
			}
		} catch (JSONException e) {
			// ignore
		}
	}

}
