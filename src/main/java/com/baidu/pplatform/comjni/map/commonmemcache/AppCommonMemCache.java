/*
 * Wraps a native memory cache handle. Create stores the address returned by JNICommonMemCache, and
 * every other call passes that address back, so Create must run before the rest.
 */
package com.baidu.pplatform.comjni.map.commonmemcache;

import android.os.Bundle;
import android.util.Log;

/**
 * 地图内存缓存类
 * 
 * 
 */
public class AppCommonMemCache {
	private static final String TAG = "AppCommonMemCache";
	/**
	 * Native handle, where 0 means not yet created or already released.
	 */
	private int maddr = 0;
	private JNICommonMemCache mJniCommonMemCache = null;

	public AppCommonMemCache() {
		mJniCommonMemCache = new JNICommonMemCache();
	}

	public int Create() {
		maddr = mJniCommonMemCache.Create();
		Log.d(TAG, "commonmemcache addr: " + maddr);

		return maddr;

	}

	public String GetPhoneInfoUrl() {

		return mJniCommonMemCache.GetPhoneInfoUrl(maddr);

	}

	public String GetSataInfo(boolean iRefresh, int type, int ixDis) {

		return mJniCommonMemCache.GetSataInfo(maddr, iRefresh, type, ixDis);

	}

	public void Init(Bundle bundle) {

		// Skips native init when no handle exists.
		if (maddr != 0) {

			mJniCommonMemCache.Init(maddr, bundle);

		}

	}

	public int QueryInterface() {

		return mJniCommonMemCache.QueryInterface(maddr);
	}

	public int Release() {

		// The field is cleared before the native release, so later calls pass 0 rather than the
		// released address.
		int addr = maddr;
		maddr = 0;
		Log.d(TAG, "release commonmemcache ");
		return mJniCommonMemCache.Release(addr);

	}

	/**
	 * The overloads pick the typed native setter from the static type of value, so a literal 1
	 * goes to SetKeyInt and 1.0 goes to SetKeyDouble.
	 */
	public void SetKey(String key, double value) {

		mJniCommonMemCache.SetKeyDouble(maddr, key, value);

	}

	public void SetKey(String key, float value) {

		mJniCommonMemCache.SetKeyFloat(maddr, key, value);

	}

	public void SetKey(String key, int value) {

		mJniCommonMemCache.SetKeyInt(maddr, key, value);

	}

	public void SetKey(String key, String value) {

		mJniCommonMemCache.SetKeyString(maddr, key, value);

	}

}
