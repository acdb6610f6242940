package com.baidu.lbsapi;

/**
 * 
 * 版本信息类。
 * 
 */
public class SdkVersion {
	
	/**
	 * 获取当前版本号
	 * @return 版本信息
	 */
	public static String getVersion() {
		// Fixed string; change it here to report a different SDK version.
		return "1.0.0";
	}
}
