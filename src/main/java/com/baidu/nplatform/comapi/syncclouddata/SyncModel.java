/*
 * Singleton Observable that registers itself with SyncData as its listener, keeps the last success
 * payload, and passes each sync event it receives on to its Observers, with the event code as the
 * argument.
 */
package com.baidu.nplatform.comapi.syncclouddata;

import com.baidu.navisdk.util.common.LogUtil;

import java.util.Observable;

public class SyncModel extends Observable implements SyncListener {

	private static final String TAG = "Favorite";

	private String result;

	private static SyncModel mSyncModel = null;

	public static SyncModel getInstance() {
		if (mSyncModel == null) {
			mSyncModel = new SyncModel();
		}
		return mSyncModel;
	}

	private SyncModel() {
		LogUtil.e(TAG, "SyncModel registerListener");
		// SyncNotifier holds only one listener, so building this model replaces any listener
		// registered before.
		SyncData.getInstance().registerListener(this);
	}

	public void destroy() {
		LogUtil.e(TAG, "destroy removeListener");
		deleteObservers();
		SyncData.getInstance().removeListener();
		mSyncModel = null;
	}

	public String getSyncResult() {
		return result;
	}

	@Override
	public void onGetSyncDataResult(String message, int iEvent) {
		LogUtil.e(TAG, "onGetSyncDataResult result:" + message + "iEvent:" + iEvent);
		switch (iEvent) {
		case SyncEvent.MSG_SYNC_CLOUDDATA_OK:
		case SyncEvent.MSG_SYNC_CLOUDDATA_BDUSS:
			result = message;
			break;
		}
		// Calling setChanged just before hasChanged makes the check always pass, so observers hear
		// every event, including error events, where result keeps its earlier value.
		setChanged();
		if (hasChanged()) {
			LogUtil.e(TAG, "haschanged");
			notifyObservers(iEvent);
			clearChanged();
		}
	}

}
