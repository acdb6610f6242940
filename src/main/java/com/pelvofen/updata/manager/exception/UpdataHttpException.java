/*
 * Wraps failures of the update request in one checked exception that carries a small numeric type
 * and, for HTTP status errors, the status code. Static factories choose the type: fromException
 * maps unknown-host and connect errors to 1, HttpException to 4, other socket errors to 2 and
 * anything else to 4, while fromStatusCode uses 3. showErrorToast turns the type back into a
 * localized toast.
 */
package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

import com.pelvofen.tools.R;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import org.apache.http.HttpException;

/**
 * 请求异常
 */
public class UpdataHttpException extends Exception {

	/**
	 * 错误码
	 */
	private int code;
	/**
	 * 错误类型
	 */
	private byte type;

	/**
	 * Private, so every instance comes from a factory. The cause may be null, as in
	 * fromStatusCode.
	 */
	private UpdataHttpException(byte type, int code, Exception e) {
		super(e);
		this.type = type;
		this.code = code;
	}

	public int getType() {
		return type;
	}

	/**
	 * 判断出错类型在Toast
	 */
	public void showErrorToast(Context context) {

		// Types 2 and 4 show the same message. A type with no case, such as 5, shows nothing.
		switch (getType()) {

		case 1:

			Toast.makeText(context, R.string.network_not_connected,
					Toast.LENGTH_SHORT).show();

			break;
		case 4:

			Toast.makeText(context, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();

			break;
		case 3:

			Toast.makeText(context, R.string.http_status_code_error,
					Toast.LENGTH_SHORT).show();

			break;
		case 2:

			Toast.makeText(context, R.string.http_exception_error,
					Toast.LENGTH_SHORT).show();

			break;
		case 7:

			Toast.makeText(context, R.string.app_run_code_error,
					Toast.LENGTH_SHORT).show();

			break;
		case 6:

			Toast.makeText(context, R.string.io_exception_error,
					Toast.LENGTH_SHORT).show();

			break;
		default:
			break;
		}

	}

	public static UpdataHttpException fromStatusCode(int statusCode) {

		// code keeps the HTTP status, and there is no underlying cause.
		return new UpdataHttpException((byte) 3,
				statusCode, null);

	}

	public static UpdataHttpException fromOther(Exception exception) {

		return new UpdataHttpException((byte) 4, 0,
				exception);
	}

	public static UpdataHttpException fromSocket(Exception exception) {

		return new UpdataHttpException((byte) 2, 0,
				exception);

	}

	/**
	 * 返回一个对应类型的对象
	 */
	public static UpdataHttpException fromException(Exception e) {

		// UnknownHostException and ConnectException are tested first because ConnectException is a
		// subclass of SocketException and would otherwise be typed 2.
		if (e instanceof UnknownHostException ||

		e instanceof ConnectException) {

			return new UpdataHttpException(
					(byte) 1, 0, e);

		} else if (e instanceof HttpException) {

			return fromOther(e);

		} else if (e instanceof SocketException) {

			return fromSocket(e);

		} else {

			// 默认返回
			return UpdataHttpException.fromOther(e);
		}

	}
}
