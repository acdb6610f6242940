/*
 * Holds MapDataEngine's listener list and forwards messages whose what is 0x106a and whose arg1 is
 * one of seven known event codes to every listener as (arg1, arg2).
 */
package com.baidu.nplatform.comapi.streetscape.data;

import android.os.Message;

import java.util.ArrayList;

class MapDataEngineNotifier {
	private ArrayList<MapDataEngineListener> mListeners = new ArrayList<MapDataEngineListener>();

	/**
	 * Null listeners are dropped but duplicates are kept, so a listener added twice is called
	 * twice, and one remove call takes out only one copy.
	 */
	void registListener(MapDataEngineListener listener) {
		if (listener != null)
			mListeners.add(listener);
	}

	void removeListener(MapDataEngineListener listener) {
		mListeners.remove(listener);
	}
	
	public void eventNotify(Message msg) {
		
		if(msg.what != 0x106a || null == mListeners || mListeners.size() == 0) {
			return;
		}
		
		
		switch (msg.arg1) {
		case MapDataEngineType.MSG_SSG_DAT_VALID:
		case MapDataEngineType.MSG_SSP_DAT_VALID:
		case MapDataEngineType.MSG_SSD_XYDES_DAT_UPDATE:
		case MapDataEngineType.MSG_SSD_START_LOAD_THUMB_IMAGE:
		case MapDataEngineType.MSG_SSD_END_LOAD_THUMB_IMAGE:
		case MapDataEngineType.MSG_SSD_START_DOWNLOAD:
		case MapDataEngineType.MSG_SSD_END_DOWNLOAD:
			// Iterates over a copy, so a listener may add or remove listeners inside its callback
			// without a ConcurrentModificationException.
			for(MapDataEngineListener listener : new ArrayList<MapDataEngineListener>(mListeners)) {
				listener.onGetDataEngineRst(msg.arg1, msg.arg2);
			}
			break;
			
		default:
			break;
		}
		
	}
}
