/*
 * Holds the switch that enables debug logging across this package.
 */
package com.pelvofen.updata.manager;

/**
 * 常量类
 */
public final class UpdataConstants {
	
	public static boolean	DEBUG	= false;
	
	public static void setDebug(boolean debug){
		
		DEBUG = debug;
	}
}
