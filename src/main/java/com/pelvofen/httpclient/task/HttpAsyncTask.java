/*
 * Fetches and parses a reply in doInBackground, then publishes a Message whose what is the outcome
 * kind and whose arg1 is a result code. onProgressUpdate passes that code to finishRequest once
 * per run, then, while the context is still an Activity, calls showSuccess, showFail or
 * requestFail or toasts the exception. The parsed V reaches result() in onPostExecute.
 */
package com.pelvofen.httpclient.task;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.httpclient.utils.AppAsyncTask;

import java.lang.ref.WeakReference;

public class HttpAsyncTask<T extends AppHttpResponseListener, V> extends AppAsyncTask<Void, Message, V> {
	
	private static final String TAG = "HttpAsyncTask";
	private static final boolean DEBUG = HttpContants.debug;
	
	/**
	 * Outcome kinds carried in Message.what; HTTP_UNKNOW messages reach only finishRequest, no UI
	 * hook.
	 */
	private static final int HTTP_SUCCESS = -1;
	private static final int HTTP_ERROR = 1;
	private static final int HTTP_EXCEPTION = 2;
	private static final int HTTP_PARSE = 3;
	private static final int HTTP_FAIL = 4;
	private static final int HTTP_UNKNOW = 0;
	
	/**
	 * Set by the first progress update so finishRequest runs once per run; doInBackground clears
	 * it before requesting, and both methods touch it.
	 */
	private volatile boolean isFinishCall = false;
	
	private final AppRequestHttpListener<T, V> absAppHttpRequest;
	private final WeakReference<? extends Context> mReference;
	
	/**
	 * Fields are assigned before the null check, but either null argument still makes the
	 * constructor throw.
	 */
	public HttpAsyncTask(AppRequestHttpListener<T, V> absAppHttpRequest, WeakReference<? extends Context> weak){
		this.absAppHttpRequest = absAppHttpRequest;
		this.mReference = weak;
		if(null == absAppHttpRequest || null == weak){
			throw new NullPointerException("absAppHttpRequest or activity is null");
		}
	}

	@Override
	protected V doInBackground(Void... params) {
		if(DEBUG){
			Log.e(TAG, "start do in back ground");
		}
			
		/*
		 * SLEEP == true , 使该线程睡眠5秒
		 */
		if(HttpContants.SLEEP){
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		
		V v = null;
		try {
			isFinishCall =false;
			
			/*
			 * 请求网络
			 */
			AppResponse response = absAppHttpRequest.httpRequest();
			
			/*
			 * 解析数据
			 */
			T t = absAppHttpRequest.getParse(response);
			// 200 is success; above 600 is a business error shown through a string resource;
			// anything else is treated as an HTTP status error shown with the reply's own text.
			final int code = t.code();
			if (code == 200) {
				v = absAppHttpRequest.getRequestCallback().parse(t.result());
				int id = absAppHttpRequest.getRequestCallback().getSuccess();
				showFinish(id, HTTP_SUCCESS, code, TextUtils.isEmpty(t.info()) ? 
						t.message() : t.info(), 200);
				
			} else {
				if(code > 600){
					/*
					 * > 600 为自定义错误，此时我们不需要具体显示其错误信息，只要判断status中取值即可
					 */
					int id = absAppHttpRequest.getRequestCallback().getError(code);
					showFinish(id, HTTP_ERROR, code, TextUtils.isEmpty(t.info()) ? 
							t.message() : t.info(), 400);
				}else{
					/*
					 * <= 600
					 * 为http状态错误，我们需要显示其具体提示信息
					 */
					final String s= TextUtils.isEmpty(t.info()) ? t.message() : t.info();
					// Example: code 404 gives what HTTP_FAIL and arg1 404, so finishRequest sees
					// 404 and requestFail(404, text) follows.
					Message msg = Message.obtain();
					msg.what = HTTP_FAIL;
					msg.arg1 = code;
					msg.obj = s;
					publishProgress(30L, msg);
				}
			}
		} catch (AppHttpException e) {
			e.printStackTrace();
			// Network and parse failures are both published with result code 500 and the exception
			// itself, which onProgressUpdate shows as a toast.
			Message msg = Message.obtain();
			msg.what = HTTP_EXCEPTION;
			msg.obj = e;
			msg.arg1 = 500;
			publishProgress(30L, msg);
			
		} catch (AppPaserException e) {
			e.printStackTrace();
			
			Message msg = Message.obtain();
			msg.what = HTTP_PARSE;
			msg.obj = e;
			msg.arg1 = 500;
			publishProgress(30L, msg);
			
		} catch (Exception e) {
			e.printStackTrace();
			if(DEBUG){
				Log.e(TAG, "parse data error");
			}
			
			// Any other failure publishes HTTP_UNKNOW with code 500, so only finishRequest hears
			// of it.
			publishFinish(500);
		}
		return v;
	}
	
	private void publishFinish(int result_code){
		Message msg = Message.obtain();
		msg.what = HTTP_UNKNOW;
		msg.arg1 = result_code;
		publishProgress(30L, msg);
	}
	
	/**
	 * Returns null once the context has been collected.
	 */
	private String getString(int res){
		Context context = mReference.get();
		return (null == context)? null : context.getApplicationContext().getString(res);
	}
	
	/**
	 * res -1 sends the given text, res 0 sends HTTP_UNKNOW with no text, any other res sends that
	 * string resource's text. Example: a 200 reply with success id -1 yields what HTTP_SUCCESS,
	 * arg1 200, arg2 200 and the reply text, leading to finishRequest(200) then showSuccess(200,
	 * text).
	 */
	public void showFinish(int res, int what, int connect_result, String msg, int result_code){
		Message message = Message.obtain();
		message.arg1 = result_code;
		message.arg2 = connect_result;
		if(res == -1){
			message.what = what;
			message.obj = msg;
			publishProgress(100L, message);
		}else if(res == 0){
			message.what = HTTP_UNKNOW;
			publishProgress(100L, message);
		}else{
			message.what = what;
			message.obj = getString(res);
			publishProgress(100L, message);
		}
	}
	
	
	@Override
	protected void onProgressUpdate(Message... values) {
		super.onProgressUpdate(values);
		
		if(null != absAppHttpRequest){
			final Message msg = values[0];
			final int what = (msg!=null) ? msg.what : HTTP_UNKNOW;
			
			// finishRequest gets a fresh Message whose what is arg1 of the first update (200, 400,
			// 500, or the status code for HTTP_FAIL); it is recycled right after, so the listener
			// must not keep it.
			if(!isFinishCall){
				isFinishCall = true;
				/*
				 * 如果是第一次调用，那么调用finishRequest()
				 */
				final Message message = Message.obtain();
				message.what = msg.arg1;
				if(DEBUG){
					Log.d(TAG, "onProgressUpdate current what: "+msg.arg1);
				}
				absAppHttpRequest.finishRequest(message);
				message.recycle();
			}
			// Without a live Activity the UI hooks and toasts are skipped and msg is not recycled.
			if(isUsable()){
				/*
				 * 如果提供一个context上下文，可以当做上下文是否销毁的一个判断，网络请求时context已经销毁，那么我们就不显示。
				 */
				switch (what) {
				case HTTP_ERROR:
					//业务错误
					String error = msg.obj.toString();
					absAppHttpRequest.showFail(msg.arg2, error);
					break;
				case HTTP_SUCCESS:
					//业务正确
					String success = msg.obj.toString();
					absAppHttpRequest.showSuccess(msg.arg2, success);
					break;
				case HTTP_EXCEPTION:
					//请求网络异常
					AppHttpException exception = (AppHttpException)msg.obj;
					exception.makeToast(mReference.get());
					break;
				case HTTP_PARSE:
					//解析数据异常
					AppPaserException exception1 = (AppPaserException)msg.obj;
					exception1.makeToast(mReference.get());
					break;
				case HTTP_FAIL:
					//http状态码错误
					String fail = msg.obj.toString();
					absAppHttpRequest.requestFail(msg.arg1, fail);
					break;

				default:
					break;
				}
				msg.recycle();
			}
		}
	}
	private boolean isUsable(){
		Context context = mReference.get();
		return (context != null) && (context instanceof Activity);
	}

	@Override
	protected void onPostExecute(V result) {
		if(DEBUG){
			Log.e(TAG, "on post exceute");
		}
		// v is set only on a 200 reply, so result() fires only when that reply's parse gave a
		// non-null value.
		if(null != result){
			absAppHttpRequest.result(result);
		}
	}

}
