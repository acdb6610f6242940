/*
 * Wraps network failures in one checked exception whose message is a fixed user-facing text, and
 * can show that text as a short toast; net() picks the text from the failure type.
 */
package com.pelvofen.httpclient.exception;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public class AppHttpException extends Exception {

	private static final long serialVersionUID = 4793901437219597705L;
	
	public static final String HTTP_STATUS_CODE_ERROR = "网络异常，返回状态错误";
	public static final String NETWORK_NOT_CONNECTED = "网络连接失败，请检查网络设置";
	public static final String HTTP_EXCEPTION_ERROR = "网络异常，请求超时";
	

	public AppHttpException(Exception e){
		super(e);
	}
	
	public AppHttpException(String e){
		super(e);
	}
	
	/**
	 * Unknown-host and connection-refused failures, and any unlisted exception, get
	 * NETWORK_NOT_CONNECTED; connect and socket timeouts get HTTP_EXCEPTION_ERROR. Only the text
	 * is kept, not the original exception as cause.
	 */
	public static AppHttpException net(Exception e){
		if(e instanceof UnknownHostException || e instanceof ConnectException || e instanceof HttpHostConnectException){
			return new AppHttpException(NETWORK_NOT_CONNECTED);
		}else if (e instanceof ConnectTimeoutException) {
			return new AppHttpException(HTTP_EXCEPTION_ERROR);
		}else if (e instanceof SocketTimeoutException) {
			return new AppHttpException(HTTP_EXCEPTION_ERROR);
		}else{
			return new AppHttpException(NETWORK_NOT_CONNECTED);
		}
	}
	
	public void makeToast(Context context) {
		Toast.makeText(context, getMessage(), Toast.LENGTH_SHORT).show();
	}

}
