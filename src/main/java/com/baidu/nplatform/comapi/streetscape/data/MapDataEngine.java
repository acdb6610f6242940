/*
 * Keeps one lazily created engine whose Android Handler is registered with MessageProxy for
 * message id 4202 and passes each received message to a MapDataEngineNotifier, which fans it out
 * to listeners. destroy unregisters that same Handler and clears the singleton, so the next
 * getInstance builds and registers a new one.
 */
package com.baidu.nplatform.comapi.streetscape.data;

import android.os.Handler;
import android.os.Message;

import com.baidu.nplatform.comjni.engine.MessageProxy;

public class MapDataEngine {

	MapDataEngineNotifier mDataEngineNotifier = null;
	private Handler mHandler = null;
	private static MapDataEngine mDataEngineMgr = null;

	private MapDataEngine() {

	}

	public static MapDataEngine getInstance() {
		if (null == mDataEngineMgr) {
			MapDataEngine tmp = new MapDataEngine();
			// Not synchronized; the instance is kept only when init returns true, which it always
			// does.
			if (tmp.init()) {
				mDataEngineMgr = tmp;
			}
		}
		return mDataEngineMgr;
	}
	
	private boolean init() {
		mDataEngineNotifier = new MapDataEngineNotifier();
		// The no-argument Handler binds to the calling thread's Looper, so that thread must have
		// one.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (mDataEngineNotifier != null) {
					mDataEngineNotifier.eventNotify(msg);
					super.handleMessage(msg);
				}
			}
		};
		MessageProxy.registerMessageHandler(4202,
				mHandler);

		return true;
	}

	public static void destroy() {
		if (null != mDataEngineMgr) {
			MessageProxy
					.unRegisterMessageHandler(
							4202,
							mDataEngineMgr.mHandler);
			mDataEngineMgr.mHandler = null;
			mDataEngineMgr.mDataEngineNotifier = null;
			mDataEngineMgr = null;
		}
	}
	
	public void registDataEngineListener(MapDataEngineListener listener) {
		mDataEngineNotifier.registListener(listener);
	}

	public void removeDataEngineListener(MapDataEngineListener listener) {
		mDataEngineNotifier.removeListener(listener);
	}

}
