/*
 * Declares static native entry points for engine setup and teardown, app info, socket start, key
 * and proxy settings; every method takes plain values or Bundles, and the class keeps no Java-side
 * state.
 */
package com.baidu.pplatform.comjni.engine;

import android.content.Context;
import android.os.Bundle;

/**
 * Engine相关设置接口类 用户处理设置相应设置
 *
 */
public class JNIEngine {
	
	public static native int initClass(Object obj, int bMapSDK );

	public static native boolean InitEngine(Context cont, Bundle sysInfo);

	public static native boolean UnInitEngine();
	
	public static native boolean GetFlaxLength(Bundle appInfo);

	public static native boolean StartSocketProc();

	public static native boolean setKey(String strAppName, String strSecretKey);

	public static native void SetProxyInfo(String ProxyIp, int ProxyPort);

}
