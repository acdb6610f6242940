/*
 * Runs a request's HTTP work on a background HttpAsyncTask while holding its Context only weakly,
 * and reports back through a RequestCallback. request() asks preRequest() whether to go ahead,
 * calls beforeRequest on the callback, cancels an earlier task that is still live, and starts a
 * new one on the shared AppAsyncTask pool. The HTTP client and session come from the
 * application-wide AbsHttpContext, so that application must have finished onCreate before any
 * request runs. Toasts appear only while the Context is still reachable, and requestFail has no
 * effect here.
 */
package com.pelvofen.httpclient.abs;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.pelvofen.httpclient.DefaultContextToast;
import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestContextToast;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.httpclient.task.HttpAsyncTask;
import com.pelvofen.httpclient.utils.AppAsyncTask;

import java.lang.ref.WeakReference;

public abstract class AbsAppContextHttpRequest<T extends AppHttpResponseListener, V> implements
		AppRequestHttpListener<T, V> {
	private static final String TAG = "AbsAppHttpRequest";
	private static final boolean DEBUG = HttpContants.debug;
	
	private RequestCallback<V> requestCallback;
	private RequestContextToast successToast, failToast;
	private HttpAsyncTask<T, V> task;
	/**
	 * Weak so that a pending task does not keep the Context alive; the same reference is handed to
	 * every new task.
	 */
	protected WeakReference<Context> reference;
	

	public AbsAppContextHttpRequest(Context activity,
			RequestCallback<V> callback) {
		reference = new WeakReference<Context>(activity);
		requestCallback = callback;
	}
	
	@Override
	public HttpClient getHttpClient() {
		return AbsHttpContext.getAppContext().getHttpClient();
	}
	
	@Override
	public String getSession() {
		return AbsHttpContext.getAppContext().getSession();
	}
	
	public WeakReference<Context> getReference() {
		return reference;
	}

	public void setReference(WeakReference<Context> reference) {
		this.reference = reference;
	}

	/**
	 * @return the requestCallback
	 */
	public RequestCallback<V> getRequestCallback() {
		return requestCallback;
	}

	/**
	 * @param requestCallback the requestCallback to set
	 */
	public void setRequestCallback(RequestCallback<V> requestCallback) {
		this.requestCallback = requestCallback;
	}
	
	@Override
	public void request() {
		if (DEBUG) Log.d(TAG, "start request");
		// Fails before preRequest or any callback runs.
		if (requestCallback == null) throw new NullPointerException("requestCallback is null");
		boolean isRequest = preRequest();
		if (isRequest) {
			requestCallback.beforeRequest();
			// One task per request object: a new request interrupts and replaces one that has not
			// been cancelled yet.
			if (task != null && !task.isCancelled()) {
				if (DEBUG) Log.d(TAG, "cancel task");
				task.cancel(true);				
			}
			if (DEBUG) Log.d(TAG, "new task");
			task = new HttpAsyncTask<T, V>(this, reference);
			task.executeOnExecutor(AppAsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	@Override
	public void cancel() {
		if (task != null) task.cancel(true);
	}

	private boolean isUsable() {
		// The Context may have been collected since construction; a null here turns both show
		// methods into no-ops.
		Context context = reference.get();
		if (context == null) {
			return false;
		}
		return true;
	}
	
	public void showSuccess(int code, String msg) {
		if (isUsable()) {
			// Created on first use and reused for later messages.
			if (successToast == null) successToast = new DefaultContextToast();
			successToast.show(reference.get(), code, msg);			
		}
	}
	
	public void showFail(int code, String msg) {
		if (isUsable()) {
			if (failToast == null) failToast = new DefaultContextToast();
			failToast.show(reference.get(), code, msg);					
		}
	}
	
	/**
	 * Left empty, so failures reported here produce nothing in this class.
	 */
	public void requestFail(int code, String msg) {
	}
	
	public void finishRequest(Message finishMsg) {
		requestCallback.finishRequest(finishMsg);
	}
	
	public void result(V result) {
		requestCallback.result(result);
	}
}
