/*
 * Holds one SyncListener and the owning SyncData. For message 4199 it turns the arg1 code into a
 * callback: it fetches the payload from SyncData for the two success codes and passes null for the
 * three failure codes.
 */
package com.baidu.nplatform.comapi.syncclouddata;

import android.os.Message;

class SyncNotifier {

	private SyncData mSyncData = null;

	private SyncListener mListener = null;

	void setSyncCom(SyncData o) {
		mSyncData = o;
	}

	void cleanSyncCom() {
		mSyncData = null;
	}

	public void registListener(SyncListener listener) {
		// Replaces the current listener rather than adding one, so only the latest listener is
		// called.
		mListener = listener;
	}

	public void removeListener() {
		mListener = null;
	}

	public void eventNotify(Message msg) {
		if (msg.what != 4199 || mListener == null) {
			return;
		}
		switch (msg.arg1) {
		case SyncEvent.MSG_SYNC_CLOUDDATA_BDUSS:
		case SyncEvent.MSG_SYNC_CLOUDDATA_OK:
			String result = mSyncData.getSyncData();
			mListener.onGetSyncDataResult(result, msg.arg1);
			break;

		case SyncEvent.MSG_SYNC_ERROR:
		case SyncEvent.MSG_SYNC_FAV_FULL:
		case SyncEvent.MSG_SYNC_RELOGIN:
			mListener.onGetSyncDataResult(null, msg.arg1);
			break;
		default:
			break;
		}
	}

}
