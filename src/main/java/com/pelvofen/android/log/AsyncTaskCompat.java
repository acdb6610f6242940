package com.pelvofen.android.log;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

/**
 * A utility class for running AsyncTasks simultaneously under API levels before
 * and after Honeycomb.
 * 
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class AsyncTaskCompat {

	/**
	 * Executes the task with the specified parameters.
	 */
	@SafeVarargs
	public static <P> void executeCompat(AsyncTask<P, ?, ?> task, P... params) {
		// From Honeycomb on, plain execute() runs tasks one at a time, so the thread pool executor
		// is named to let tasks run in parallel.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
		} else {
			// Before Honeycomb, execute() already uses a pool, so no executor needs to be named.
			task.execute(params);
		}
	}
}
