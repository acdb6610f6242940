/*
 * Callback through which MapDataEngineNotifier passes each engine event code and its result value.
 */
package com.baidu.nplatform.comapi.streetscape.data;

/**
 * 获取dataengine接口的返回结果
 *
 */
public interface MapDataEngineListener {
	public void onGetDataEngineRst(int type, int rst);
}
