/*
 * Holds process-wide mutable flags for the HTTP client, which other classes read directly as
 * static fields.
 */
package com.pelvofen.httpclient;

/**  
 * 常量  
 */  
public final class HttpContants {  
	/**是否输出日志*/
    public static         boolean    debug                              =false;
    /**是否使用test_url*/
    public static boolean TEST = false;
    /**请求前睡眠5秒*/
    public static boolean SLEEP = false;
    public static boolean logEnabled = false;
    public static boolean cacheEnabled = false;
    
    /***是否使用debug-模式*/
    public static void setDebug(boolean isDebug){
    	// Changes only debug; the other flags are set by direct assignment.
    	HttpContants.debug = isDebug;
    }
}
