/*
 * Application subclass that owns the process-wide HTTP client, failure handler and login session,
 * and publishes itself through a static getter once onCreate has run. The session id is stored in
 * private SharedPreferences together with the time it was saved, and on start a saved session
 * older than HALF is dropped. The client is closed when the application terminates.
 */
package com.pelvofen.httpclient.abs;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.RequestToast;
import com.pelvofen.httpclient.client.HttpClient;

@SuppressLint("CommitPrefEdits")
public abstract class AbsHttpContext extends Application {
	private static final String HTTP_CACHE = "_http_cache";
	private static final String LAST_LOGIN_TIME = "last_login_time";
	/**
	 * 25 minutes in milliseconds: 1000 * 60 * 25 = 1,500,000.
	 */
	public static final long HALF = 1000l * 60 * 25;
	private static final String SESSION = "session_id";
	public static boolean isLogin = false;
	public static String session = null;
	private static AbsHttpContext appContext;

	public abstract HttpClient getHttpClient();
	
	public abstract RequestFail getRequestFail();
	
	@Override
	public void onCreate() {
		super.onCreate();
		init();
		// Assigned after init, so getAppContext() returns null until onCreate completes.
		AbsHttpContext.appContext = this;
	}
	
	private void init() {
		SharedPreferences sharedPs = getSharedPreferences(HTTP_CACHE, Context.MODE_PRIVATE);
		long lastLoginTime = sharedPs.getLong(LAST_LOGIN_TIME, 0);
		// Example: saved at t and restarted at t + 30 min gives 1,800,000 > 1,500,000, so the
		// session is discarded; a missing timestamp reads as 0 and counts as expired.
		if (System.currentTimeMillis() - lastLoginTime > HALF) {
			isLogin = false;
			session = null;
		} else {
			session = sharedPs.getString(SESSION, null);
			if (TextUtils.isEmpty(session)) {
				isLogin = false;
			} else {
				isLogin = true;
			}
		}
	} 
	
	public String getSession() {
		return session;
	}
	
	public AbsHttpContext setSession(String s) {
		session = s;
		// Null or empty clears only the in-memory session; the stored copy and isLogin are left as
		// they were.
		if (!TextUtils.isEmpty(s)) {
			SharedPreferences sharedPs = getSharedPreferences(HTTP_CACHE, Context.MODE_PRIVATE);
			sharedPs.edit()
				.putLong(LAST_LOGIN_TIME, System.currentTimeMillis())
				.putString(SESSION, s)
				.commit();
			isLogin = true;
		}
		return this;
	}
	
	public static AbsHttpContext getAppContext() {
		return appContext;
	}
	
	public RequestToast toast() {
		return null;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		HttpClient client = getHttpClient();
		if (client != null) client.close();
	}
}
