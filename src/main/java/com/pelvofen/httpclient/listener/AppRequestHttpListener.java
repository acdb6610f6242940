/*
 * Contract for one request as HttpAsyncTask drives it: httpRequest fetches the raw reply, getParse
 * turns it into a T, the RequestCallback maps T's JSON result to V, and the show and fail hooks
 * report the outcome.
 */
package com.pelvofen.httpclient.listener;

import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

public interface AppRequestHttpListener <T extends AppHttpResponseListener, V> {
	
	/**
	 * <b>http 请求,返回的结果来自于 http ，没有经过任何封装的数据
	 * @throws AppHttpException
	 */
	public AppResponse httpRequest() throws AppHttpException;

	/**
	 * <b>解析http请求的结果，返回相应的 T
	 */
	public T getParse(AppResponse response) throws AppPaserException;
	
	public HttpClient getHttpClient();
	
	public RequestCallback<V> getRequestCallback();
	
	/**
	 * <b>返回请求之前需要的参数
	 */
	public JSONObject getParams();
	
	/**
	 * 新建并执行一个请求
	 */
	public void request();
	
	/**
	 * 取消当前任务
	 */
	public void cancel();
	
	/**
	 * 请求之前的准备
	 */
	public boolean preRequest();
	
	/**
	 * 请求结束时调用，msg.what 为结果码
	 */
	public void finishRequest(Message msg);
	
	public String getSession();
	
	public static final int ERROR_MESSAGE = 1;
	public static final int POST_RESULT = 2;
	public static final int POST_FAILURE = 3;
	
	/**
	 * HttpAsyncTask calls this only with a non-null value, so failed or non-200 runs never reach
	 * it.
	 */
	public void result(V result);
	/**
	 * In HttpAsyncTask, id is the reply's code: showSuccess gets 200, showFail a code above 600,
	 * requestFail a code of 600 or below.
	 */
	public void showSuccess(int id, String msg);
	public void showFail(int id, String msg);
	public void requestFail(int id, String msg);
}
