package com.baidu.nplatform.comapi.syncclouddata;

/**
 * 云同步接口的事件类型枚举
 * 
 */
public class SyncEvent {
	/** 请求云同步数据 */
	public final static int MSG_SYNC_CLOUDDATA_BDUSS = 1;

	/** 请求云同步数据成功 */
	public final static int MSG_SYNC_CLOUDDATA_OK = 2;

	/** 请求云同步收藏夹满 */
	public final static int MSG_SYNC_FAV_FULL = 3;

	/** 登陆超时，需要重新登陆 */
	public final static int MSG_SYNC_RELOGIN = 4;

	/** 异常状态 */
	public final static int MSG_SYNC_ERROR = 5;
}
