/*
 * Declares instance native methods for the memory cache. Create returns an int handle, and each
 * other method takes that handle as its add argument; the four SetKey methods differ only in value
 * type.
 */
package com.baidu.pplatform.comjni.map.commonmemcache;

import android.os.Bundle;

public class JNICommonMemCache {

	public native int Create();

	public native String GetPhoneInfoUrl(int add);

	public native String GetSataInfo(int add, boolean bRefresh, int type, int ixDis);

	public native void Init(int add, Bundle bundle);

	public native int QueryInterface(int add);

	public native int Release(int add);

	public native void SetKeyDouble(int add, String key, double value);

	public native void SetKeyFloat(int add, String key, float value);

	public native void SetKeyInt(int add, String key, int value);

	public native void SetKeyString(int add, String key, String value);

}
