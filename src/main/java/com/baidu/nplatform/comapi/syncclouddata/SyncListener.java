package com.baidu.nplatform.comapi.syncclouddata;

public interface SyncListener {
	/**
	 * \if japanese クラウド同期の状態に関する情報を受信します \else
	 * 获取云同步状态的信息等 \endif
	 * 
	 * @param message
	 *            \if japanese 取得したメッセージ \else 返回的信息(json) \endif
	 * @param iEvent
	 *            \if japanese コールバックイベントの種類 \else
	 *            回调的事件(sync_sapp_def.h中SYNC_APP_EVENT_E定义事件) \endif
	 */
	void onGetSyncDataResult(String message, int iEvent);
}
