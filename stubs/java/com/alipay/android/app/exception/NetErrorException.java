// Stand-in for the Alipay SDK's NetErrorException: only the members that app.net.HttpRequester uses.
package com.alipay.android.app.exception;

public class NetErrorException extends Exception {

	private int errorCode;

	public NetErrorException(String message) {
		super(message);
	}

	public NetErrorException(String message, Throwable cause) {
		super(message, cause);
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
