/*
 * Runs doInBackground once on a worker thread and brings progress and the result back to the main
 * thread through one shared Handler. executeOnExecutor stores the params and gives the FutureTask
 * to an executor. When the future completes, done() posts the result, timed no earlier than the
 * last progress message. finish then calls onPostExecute unless cancel was called.
 */
package com.pelvofen.httpclient.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * android.os.AsyncTask with a publishProgress that delivers after a delay (ms). The result is
 * delivered after the last progress, so onProgressUpdate always runs before onPostExecute.
 */
public abstract class AppAsyncTask<Params, Progress, Result> {

	private static final ThreadFactory sThreadFactory = new ThreadFactory() {
		private final AtomicInteger mCount = new AtomicInteger(1);

		public Thread newThread(Runnable r) {
			return new Thread(r, "AppAsyncTask #" + mCount.getAndIncrement());
		}
	};

	/**
	 * Five core threads and a queue of ten. Extra threads, up to 128, start only once the queue is
	 * full; a task beyond that is refused with RejectedExecutionException under the default
	 * policy.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1,
			TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(10), sThreadFactory);

	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;

	/**
	 * Bound to the main Looper, so handleMessage runs on the main thread whichever thread posts.
	 * Each message's obj is {task, payload}, and any what other than MESSAGE_POST_RESULT is
	 * treated as progress.
	 */
	private static final Handler sHandler = new Handler(Looper.getMainLooper()) {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		@Override
		public void handleMessage(Message msg) {
			Object[] data = (Object[]) msg.obj;
			AppAsyncTask task = (AppAsyncTask) data[0];
			if (msg.what == MESSAGE_POST_RESULT) {
				task.finish(data[1]);
			} else {
				task.onProgressUpdate((Object[]) data[1]);
			}
		}
	};

	private final FutureTask<Result> mFuture;
	private final AtomicBoolean mCancelled = new AtomicBoolean();
	private final AtomicBoolean mStarted = new AtomicBoolean();
	private volatile long lastProgressTime = 0;

	public AppAsyncTask() {
		mFuture = new FutureTask<Result>(new Callable<Result>() {
			public Result call() throws Exception {
				return doInBackground(params);
			}
		}) {
			// An ExecutionException is rethrown as a RuntimeException on the thread that completed
			// the future, so no result is posted. Interruption or cancellation posts null instead.
			@Override
			protected void done() {
				Result result = null;
				try {
					result = get();
				} catch (InterruptedException e) {
				} catch (ExecutionException e) {
					throw new RuntimeException(e.getCause());
				} catch (CancellationException e) {
				}
				postResult(result);
			}
		};
	}

	/**
	 * Set before the future is submitted, because the Callable reads it only when it runs on the
	 * worker thread.
	 */
	private Params[] params;

	protected abstract Result doInBackground(Params... params);

	protected void onProgressUpdate(Progress... values) {
	}

	protected void onPostExecute(Result result) {
	}

	public final boolean isCancelled() {
		return mCancelled.get();
	}

	/**
	 * The flag is set before the future is cancelled. That way the null result that done() posts
	 * already sees isCancelled and skips onPostExecute.
	 */
	public final boolean cancel(boolean mayInterruptIfRunning) {
		mCancelled.set(true);
		return mFuture.cancel(mayInterruptIfRunning);
	}

	public final AppAsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, Params... params) {
		// compareAndSet lets only the first call start the task, even when two threads race. Every
		// later call throws.
		if (!mStarted.compareAndSet(false, true)) {
			throw new IllegalStateException("Cannot execute task: the task has already been executed");
		}
		this.params = params;
		exec.execute(mFuture);
		return this;
	}

	/**
	 * Delivers values to onProgressUpdate on the main thread after delay ms.
	 */
	protected final void publishProgress(long delay, Progress... values) {
		if (!isCancelled()) {
			long when = SystemClock.uptimeMillis() + delay;
			// Keeping the latest time stops a short delay from overtaking a longer one. At uptime
			// 1000, a delay of 500 gives 1500; at 1100, a delay of 100 also goes out at 1500,
			// after the first message.
			lastProgressTime = Math.max(lastProgressTime, when);
			sHandler.sendMessageAtTime(sHandler.obtainMessage(MESSAGE_POST_PROGRESS,
					new Object[] { this, values }), lastProgressTime);
		}
	}

	private void postResult(Result result) {
		// For example, with progress queued for 1500 and the task done at 1200, the result is
		// queued for 1500. Messages with equal times are handled in the order sent, so the result
		// comes after that progress.
		long when = Math.max(SystemClock.uptimeMillis(), lastProgressTime);
		sHandler.sendMessageAtTime(sHandler.obtainMessage(MESSAGE_POST_RESULT,
				new Object[] { this, result }), when);
	}

	private void finish(Result result) {
		if (!isCancelled()) {
			onPostExecute(result);
		}
	}
}
