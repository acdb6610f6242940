/*
 * Wraps an a_2 instance as a lazily created singleton. initPoiFav creates it, gives up when a()
 * returns 0, and registers a MsgHandler for message 4199 with VMsg, which routes those messages
 * through a SyncNotifier to one SyncListener. The notifier calls back into getSyncData for the
 * payload, so the two objects reference each other until destroyPoiFav unregisters the handler,
 * unlinks the notifier and calls b().
 */
package com.baidu.nplatform.comapi.syncclouddata;

import android.os.Message;

import com.baidu.navisdk.comapi.base.MsgHandler;
import com.baidu.navisdk.vi.VMsg;
import com.baidu.nplatform.comjni.map.syncclouddata.a_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云同步接口统一管理类
 *
 */
public class SyncData {

	private final static String TAG = "Favorite";
	
	private a_2 mAppSyncCloud = null;
	SyncNotifier mSyncNotifier = null;
	private MsgHandler mHandler = null;

	public static SyncData mSyncData = null;

	public static SyncData getInstance() {
		if (mSyncData == null) {
			mSyncData = new SyncData();
			// The boolean result is ignored, so after a failed init the instance is still kept
			// with a null a_2. In that case setUserInfo and cancelSyncData return false,
			// getUserInfo and getSyncData return null, and registerListener drops the listener.
			mSyncData.initPoiFav();
		}
		return mSyncData;
	}

	private SyncData() {

	}

	private boolean initPoiFav() {
		if (mAppSyncCloud == null) {
			mAppSyncCloud = new a_2();
			if (mAppSyncCloud.a() == 0) {
				mAppSyncCloud = null;
				return false;
			}
			mAppSyncCloud.c();
			mSyncNotifier = new SyncNotifier();
			mSyncNotifier.setSyncCom(this);
			mHandler = new MsgHandler() {
				public void handleMessage(Message msg) {
					switch (msg.what) {
					// Only 4199 is handled, matching careAbout; super.handleMessage runs only
					// while the notifier is still set.
					case 4199:
						if (mSyncNotifier != null) {
							mSyncNotifier.eventNotify(msg);
							super.handleMessage(msg);
						}
						break;
					}

				}
				
				public void careAbout() {
					this.observe(4199);
				}
			};
			VMsg.registerMessageHandler(mHandler);
		}
		return true;
	}

	public static void destroyPoiFav() {
		if (mSyncData != null) {
			if (mSyncData.mAppSyncCloud != null) {
				if (mSyncData.mHandler != null) {
					VMsg.unRegisterMessageHandler(mSyncData.mHandler);
					mSyncData.mHandler = null;
				}
				// The notifier's back reference is cleared before the notifier itself is released.
				mSyncData.mSyncNotifier.cleanSyncCom();
				mSyncData.mSyncNotifier = null;

				mSyncData.mAppSyncCloud.b();
				mSyncData.mAppSyncCloud = null;
			}
			mSyncData = null;
		}
	}

	public void registerListener(SyncListener listener) {
		if (mSyncNotifier != null) {
			mSyncNotifier.registListener(listener);
		}
	}

	public void removeListener() {
		mSyncNotifier.removeListener();
	}

	public boolean setUserInfo(String userInfo) {
		boolean ret = false;
		try {
			JSONObject JUserInfo = new JSONObject();

			// Example: setUserInfo("x1") passes the text {"bduss":"x1"}; with no a_2 the result
			// stays false.
			JUserInfo.put("bduss", userInfo);
			String str = JUserInfo.toString();

			if (mAppSyncCloud != null) {
				ret = mAppSyncCloud.a(str);
			}
		} catch (JSONException e) {
			ret = false;
		}
		return ret;
	}
	
	public String getUserInfo() {
		if (mAppSyncCloud == null) {
			return null;
		}
		// Returns null when not initialised, but an empty string when d() returns text that is not
		// valid JSON or has no bduss field.
		String bduss = "";
		try {
			JSONObject jsonObj = new JSONObject(mAppSyncCloud.d());
			bduss = jsonObj.optString("bduss");
		} catch (JSONException e) {
		}
		
		return bduss;
	}

	public boolean cancelSyncData() {
		if (mAppSyncCloud != null) {
			boolean ret = mAppSyncCloud.f();
			return ret;
		}
		return false;
	}

	String getSyncData() {
		String ret = null;
		if (mAppSyncCloud != null) {
			ret = mAppSyncCloud.e();
		}
		return ret;
	}
}
