/*
 * Runs a request's HTTP work on a background HttpAsyncTask, bound weakly to an Activity, with
 * pluggable success toast, fail toast and failure handler. request() checks preRequest(), calls
 * the callback's beforeRequest, cancels a task that is still running and starts a fresh
 * HttpAsyncTask on the AppAsyncTask pool with this object and the Activity reference. The failure
 * handler is read from the application context at construction, so AbsHttpContext must have run
 * onCreate first. Toasts and the failure handler fall back to defaults when unset, and every
 * user-facing report is skipped once the Activity has been collected.
 */
package com.pelvofen.httpclient.abs;

import android.app.Activity;
import android.os.Message;
import android.util.Log;

import com.pelvofen.httpclient.DefaultRequestFail;
import com.pelvofen.httpclient.DefaultToast;
import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.client.HttpClient;
import com.pelvofen.httpclient.listener.AppHttpResponseListener;
import com.pelvofen.httpclient.listener.AppRequestHttpListener;
import com.pelvofen.httpclient.task.HttpAsyncTask;
import com.pelvofen.httpclient.utils.AppAsyncTask;

import java.lang.ref.WeakReference;

public abstract class AbsAppHttpRequest<T extends AppHttpResponseListener, V> implements AppRequestHttpListener<T, V> {
	private static final String TAG = "AbsAppHttpRequest";
	private static final boolean DEBUG = HttpContants.debug;
	
	private RequestCallback<V> requestCallback;
	private RequestFail requestFail;
	private RequestToast successToast, failToast;
	private HttpAsyncTask<T, V> task;
	/**
	 * Weak so an in-flight task does not keep a closed Activity in memory; it is also handed to
	 * each new task.
	 */
	protected WeakReference<Activity> reference;
	/**
	 * Passed to the failure handler on every requestFail; stays false unless setFinish changes it.
	 */
	private boolean isFinish = false;

	public AbsAppHttpRequest(Activity activity,
			RequestCallback<V> callback) {
		reference = new WeakReference<Activity>(activity);
		requestCallback = callback;
		// getAppContext() is null until the application's onCreate has run, so constructing
		// earlier throws NullPointerException here.
		requestFail = AbsHttpContext.getAppContext().getRequestFail();
	}
	
	@Override
	public HttpClient getHttpClient() {
		return AbsHttpContext.getAppContext().getHttpClient();
	}
	
	@Override
	public String getSession() {
		return AbsHttpContext.getAppContext().getSession();
	}

	public WeakReference<Activity> getReference() {
		return reference;
	}

	public void setReference(WeakReference<Activity> reference) {
		this.reference = reference;
	}

	/**
	 * @return the requestFail
	 */
	public RequestFail getRequestFail() {
		return requestFail;
	}

	/**
	 * @param requestFail the requestFail to set
	 */
	public void setRequestFail(RequestFail requestFail) {
		this.requestFail = requestFail;
	}

	/**
	 * @return the successToast
	 */
	public RequestToast getSuccessToast() {
		return successToast;
	}

	/**
	 * @param successToast the successToast to set
	 */
	public void setSuccessToast(RequestToast successToast) {
		this.successToast = successToast;
	}

	/**
	 * @return the failToast
	 */
	public RequestToast getFailToast() {
		return failToast;
	}

	/**
	 * @param failToast the failToast to set
	 */
	public void setFailToast(RequestToast failToast) {
		this.failToast = failToast;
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
	
	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}
	
	public void request() {
		if (DEBUG) Log.d(TAG, "start request");
		// Checked first, so preRequest is never consulted without a callback to report to.
		if (requestCallback == null) throw new NullPointerException("requestCallback is null");
		boolean isRequest = preRequest();
		if (isRequest) {
			requestCallback.beforeRequest();
			// A new request interrupts and replaces any task not yet cancelled, so only the latest
			// call reaches the callback through a live task.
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
		// Null once the Activity has been garbage-collected, which makes all three report methods
		// do nothing.
		Activity activity = reference.get();
		if (activity == null) {
			return false;
		}
		return true;
	}
	
	public void showSuccess(int code, String msg) {
		if (isUsable()) {
			// Default toast is created on first use when none was set, then reused.
			if (successToast == null) successToast = new DefaultToast();
			successToast.show(reference.get(), code, msg);			
		}
	}
	
	public void showFail(int code, String msg) {
		if (isUsable()) {
			if (failToast == null) failToast = new DefaultToast();
			failToast.show(reference.get(), code, msg);					
		}
	}
	
	public void requestFail(int code, String msg) {
		if (isUsable()) {
			// Falls back to DefaultRequestFail when the application context supplied none or
			// setRequestFail(null) was called.
			if (requestFail == null) requestFail = new DefaultRequestFail();
			requestFail.fail(isFinish, reference.get(), code, msg);				
		}
	}
	
	public void finishRequest(Message finishMsg) {
		requestCallback.finishRequest(finishMsg);
	}
	
	public void result(V result) {
		requestCallback.result(result);
	}
	
	/**
	 * Single question, isClose(), answered by whoever implements it.
	 */
	public interface OnActivityNeedCloseListener {
		boolean isClose();
	}
}
