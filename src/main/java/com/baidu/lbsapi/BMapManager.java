/*
 * Runs the panorama engine's life cycle for one Application context. init creates the
 * EngineManager, registers one handler for engine messages 2000 and 2010, authenticates, watches
 * the network, starts the engine and syncs the cuid. destroy stops the engine and undoes these
 * steps. Calls must come in order: constructor, init, then start or stop, then destroy. start and
 * destroy use mEngineManager, which only init creates.
 */
package com.baidu.lbsapi;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.baidu.lbsapi.auth.LBSAuthManager;
import com.baidu.pplatform.comapi.EngineManager;
import com.baidu.pplatform.comapi.util.ComUtil;
import com.baidu.pplatform.comjni.engine.MessageProxy;

public class BMapManager {
	/**
	 * Static, so it is shared by every instance. init sets it and destroy clears it.
	 */
	static MKGeneralListener mListener = null;
	private EngineManager mEngineManager = null;
	private Context mContext;
	private Handler mHandler = null;

	private String mStrAppName = null;
	private boolean isNetErrorMsgSend = false;
	private NetworkListener mNetworkListener = null;

	static {

		// Loaded when the class is initialized, before any instance exists. If loading fails, the
		// class cannot be used.
		System.loadLibrary("app_BaiduPanoApplib");

	}

	public BMapManager(Context context) {

		// The context is kept for receiver registration and package lookup for the manager's whole
		// life, so only an Application context is accepted.
		if (!(context instanceof Application)) {
			throw new IllegalArgumentException(
					"BMapManager is a Globle object , context should be a Application context");
		}

		mContext = context;
		mNetworkListener = new NetworkListener();

	}

	// 注册网络状态监听
	private void RegisterNetworkListener() {

		IntentFilter intentFilter = new IntentFilter();

		/* 为监听添加Action事件 */
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

		if (mContext != null && mNetworkListener != null) {
			mContext.registerReceiver(mNetworkListener, intentFilter);
		}
	}

	// 移除网络状态监听
	private void UnRegisterNetworkListener() {
		if (mNetworkListener != null && mContext != null) {
			try {
				mContext.unregisterReceiver(mNetworkListener);
			} catch (IllegalArgumentException e) {
				// The receiver is not registered when engine init failed.
			}
		}
	}

	/**
	 * 销毁引擎，该函数必须在BMapManager初始化函数执行后才能调用
	 */
	public void destroy() {

		// The engine is stopped before its handlers are removed and before it is destroyed.
		stop();

		if (mHandler != null) {
			MessageProxy.unRegisterMessageHandler(2000,
					mHandler);
			MessageProxy.unRegisterMessageHandler(2010,
					mHandler);
			mHandler = null;
		}

		// 移除网络状态监听
		UnRegisterNetworkListener();

		// Throws NullPointerException if init never ran.
		mEngineManager.destroy();
		mListener = null;
		mNetworkListener = null;
		mContext = null;

	}

	public void handleEngineMessage(Message aMsg) {
		if (null != mEngineManager) {
			if (!EngineManager.initialized) {
			}
		}
	}

	/**
	 * 该函数是初始化引擎的函数，这个函数必须在BMapManager构造函数执行后才能调用
	 * 
	 * @param listener
	 *            接收认证结果的回调
	 * @return 如果引擎初始化失败，则返回false，否则返回 true
	 */
	public boolean init(MKGeneralListener listener) {
		try {
			// Only fills mStrAppName. Any failure leaves it null and does not stop init.
			PackageManager manager = mContext.getPackageManager();
			PackageInfo info = manager.getPackageInfo(mContext.getPackageName(),
					0);
			mStrAppName = info.applicationInfo.loadLabel(manager).toString();
		} catch (Exception e) {
			mStrAppName = null;
		}

		// Kept across repeated init calls instead of being replaced.
		if (mEngineManager == null) {
			mEngineManager = new EngineManager();
		}

		// 初始化引擎
		mListener = listener;
		boolean bOK = false;
		mHandler = new EngineMessageHandler(this);

		// These are the same two message ids that destroy unregisters.
		MessageProxy.registerMessageHandler(2000, mHandler);
		MessageProxy.registerMessageHandler(2010, mHandler);
		// If engine init fails, authentication, the network receiver, start and the cuid sync are
		// all skipped and false is returned. The handler stays registered until destroy.
		if (mEngineManager.init(mContext)) {
			LBSAuthManager authManager = new LBSAuthManager(mContext);
			// 认证
			authManager.authenticate(true, "lbs_panosdk", null,
					new AuthResultListener(this, listener));

			// 注册网络连接状态监听
			RegisterNetworkListener();
			// 启动引擎
			start();
			ComUtil.refresh(mContext);
			// 设置cuid
			if (null != mNetworkListener) {
				// Runs after start, so the engine is initialized and the cuid check takes effect.
				mNetworkListener.syncCuid(mContext);
			}
			bOK = true;
		}
		return bOK;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * 启动引擎
	 * 
	 * @return 如果引擎启动成功，返回true,否则返回false
	 */
	public boolean start() {
		// Unlike stop, this has no null check and throws before init.
		return mEngineManager.start();
	}

	/**
	 * 停止引擎
	 * 
	 * @return 如果引擎成功停止，返回true,否则返回false
	 */
	public boolean stop() {
		return (null != mEngineManager) ? mEngineManager.stop() : false;
	}

}
