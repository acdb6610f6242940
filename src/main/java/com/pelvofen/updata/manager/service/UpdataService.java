/*
 * Downloads an update APK in the background and reports progress in a custom notification.
 * onStartCommand reads the url, version and optional name and icon extras into the shared
 * UpdataConfig, posts the notification at 1% and starts a DownloadThread that writes to a file in
 * the download directory. Messages reach the handler: what 1 updates progress, 2 shows an error
 * whose tap opens the URL, and 3 shows completion and launches the installer. Cases 2 and 3 stop
 * the service, and onDestroy drops any queued messages.
 */
package com.pelvofen.updata.manager.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.UpdataConstants;
import com.pelvofen.updata.manager.UpdataHttpClient;

import java.io.File;

/**
 * APP升级后台服务
 * 
 */
public class UpdataService extends Service {

	/**
	 * 下载URL
	 */
	private String downloadUrl;
	/**
	 * 版本号
	 */
	private String version;
	// 通知管理器
	private NotificationManager notificationManager = null;
	// 常用通知
	private Notification notification = null;

	// 通知用户的Intent
	private Intent emptyIntent = null;
	// 通知用户的活动
	private PendingIntent pendingIntent = null;

	// 是否调用过onStartCommand()
	private boolean started = false;

	// 通知的ID
	private int notificationId;

	private NotificationCompat.Builder notificationBuilder;

	/**
	 * The one RemoteViews behind the notification; handler cases change it in place and then
	 * re-post the notification.
	 */
	private RemoteViews remoteViews;

	private UpdataConfig config;

	/**
	 * Set to true when a name or icon extra was applied, so the package's own info is not loaded
	 * over it.
	 */
	private boolean customized = false;

	@Override
	public void onCreate() {
		super.onCreate();

		// Time in milliseconds cast to int; every later notify uses this id, so each update
		// replaces the same notification.
		notificationId = (int) System.currentTimeMillis();
		config = UpdataConfig.getInstance(this);
		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata service start");
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		if (UpdataConstants.DEBUG) {
			Log.i("UpdataService", "updata onStartCommand start");
		}

		// A null intent or a second start is ignored, so one service instance runs at most one
		// download.
		if (intent == null || started) {
			return super.onStartCommand(intent, flags, startId);
		}
		started = true;
		downloadUrl = intent.getStringExtra("url");
		version = intent.getStringExtra("version");

		String name = intent.getStringExtra("name");
		if (!TextUtils.isEmpty(name)) {
			config.setAppName(name);
			customized = true;
		}

		// -1 means the caller gave no icon extra.
		int ico = intent.getIntExtra("ico", -1);
		if (-1 != ico) {
			config.setAppIcon(ico);
			customized = true;
		}

		// The package's own name and icon are used only when neither extra was given; if the
		// lookup fails, the config keeps its earlier values.
		if (!customized) {
			try {
				// 查找本应用程序信息，设置AppName 和ico
				config.loadAppInfo(this);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			customized = false;
		}

		// 获取通知管理器
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// 点击时不做任何事情
		emptyIntent = new Intent();
		// Wraps an empty intent, so tapping the notification does nothing while the download runs.
		pendingIntent = PendingIntent.getActivity(this, 0, emptyIntent,
				PendingIntent.FLAG_IMMUTABLE);

		notificationBuilder = new NotificationCompat.Builder(this);
		notificationBuilder.setSmallIcon(config.getAppIcon());
		notificationBuilder.setContentIntent(pendingIntent);

		remoteViews = new RemoteViews(getPackageName(),
				R.layout.layout_notification_item);

		remoteViews.setTextViewText(R.id.notification_progress_layout_tv_title,
				getString(R.string.app_downloading, config.getAppName()));

		// Maximum 100 with 1 filled, matching the 1% text below.
		remoteViews.setProgressBar(
				R.id.notification_progress_layout_number_progress_bar, 100, 1,
				false);
		// 更新文本信息
		remoteViews.setTextViewText(
				R.id.notification_progress_layout_tv_progress, 1 + "%");

		notificationBuilder.setContent(remoteViews);
		// 发出通知
		notification = notificationBuilder.getNotification();

		notificationManager.notify(notificationId, notification);

		// 启动文件下载线程
		(new DownloadThread(handler, getApkFile(), downloadUrl)).start();
		// getApkFile is called before the thread starts, so the apkFile field is set before
		// message 3 can arrive.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	/**
	 * 下载更新文件线程
	 * 
	 * 
	 */
	final class DownloadThread extends Thread {

		private Handler handler;
		private File apkFile;
		private String url;

		public DownloadThread(Handler handler, File apkFile, String url) {
			this.handler = handler;
			this.apkFile = apkFile;
			this.url = url;
		}

		@Override
		public void run() {
			super.run();
			try {
				// Runs off the main thread; the handler is passed on for progress and result
				// messages.
				UpdataHttpClient.download(url, apkFile, handler);
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception becomes message 2, so the user sees the error notification.
				UpdataService.this.handler.sendEmptyMessage(2);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private final Handler handler = new Handler() {

		// The no-arg Handler binds to the thread that builds the service, so these view updates
		// run on the main thread.
		public void handleMessage(android.os.Message msg) {

			Uri uri = null;
			Intent installIntent = null;
			switch (msg.what) {
			// 下载中
			case 1:
				// arg1 is the total size and arg2 the amount downloaded. Integer percent, e.g.
				// 2,500,000 of 10,000,000 gives 25.
				int totalSize = msg.arg1;
				int downloadSize = msg.arg2;
				// 更新文本信息
				remoteViews.setProgressBar(
						R.id.notification_progress_layout_number_progress_bar,
						100, downloadSize * 100 / totalSize, false);
				remoteViews.setTextViewText(
						R.id.notification_progress_layout_tv_progress,
						(downloadSize * 100 / totalSize) + "%");
				notificationManager.notify(notificationId, notification);
				break;
			// 更新异常
			case 2:

				// On failure, tapping the notification opens the download URL with ACTION_VIEW so
				// it can be fetched another way.
				uri = Uri.parse(downloadUrl);
				installIntent = new Intent(Intent.ACTION_VIEW, uri);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				pendingIntent = PendingIntent.getActivity(UpdataService.this,
						0, installIntent, PendingIntent.FLAG_IMMUTABLE);

				remoteViews
						.setImageViewResource(
								R.id.notification_progress_layout_iv,
								config.getAppIcon());
				// Hides the progress area and shows the content text line instead.
				remoteViews.setViewVisibility(
						R.id.notification_progress_layout_progress, View.GONE);
				remoteViews.setViewVisibility(
						R.id.notification_progress_layout_tv_content,
						View.VISIBLE);
				remoteViews.setTextViewText(
						R.id.notification_progress_layout_tv_title,
						config.getAppName());
				remoteViews.setTextViewText(
						R.id.notification_progress_layout_tv_content,
						getString(R.string.app_download_error));
				notificationBuilder.setContent(remoteViews);

				// The new intent is set straight on the notification that was already built.
				notification.contentIntent = pendingIntent;
				notificationManager.notify(notificationId, notification);
				stopSelf();
				break;

			// 下载完成
			case 3:
				uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? ApkProvider
						.getUri(UpdataService.this, apkFile) : Uri.fromFile(apkFile);
				installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_GRANT_READ_URI_PERMISSION);
				installIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");

				// 通知安装程序
				pendingIntent = PendingIntent.getActivity(UpdataService.this,
						0, installIntent, PendingIntent.FLAG_IMMUTABLE);

				notification.contentIntent = pendingIntent;
				// 声音
				notification.defaults = Notification.DEFAULT_SOUND;

				remoteViews
						.setImageViewResource(
								R.id.notification_progress_layout_iv,
								config.getAppIcon());
				remoteViews.setViewVisibility(
						R.id.notification_progress_layout_tv_content,
						View.VISIBLE);
				remoteViews.setViewVisibility(
						R.id.notification_progress_layout_progress, View.GONE);
				remoteViews.setTextViewText(
						R.id.notification_progress_layout_tv_title,
						config.getAppName());
				remoteViews.setTextViewText(
						R.id.notification_progress_layout_tv_content,
						getString(R.string.app_download_complete));

				notificationBuilder.setContent(remoteViews);
				notificationManager.notify(notificationId, notification);
				// Starts the installer at once as well as from a tap; NEW_TASK is needed to start
				// an activity from a service.
				startActivity(installIntent);
				stopSelf();
				break;

			}

		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued messages so no notification updates run after the service is destroyed.
		handler.removeMessages(3);
		handler.removeMessages(2);
		handler.removeMessages(1);
	}

	/**
	 * 获得下载的文件夹名
	 */
	private File getDownloadDir() {

		// With external storage mounted, the directory from ApkProvider is used; otherwise the
		// system download cache.
		File dir = null;
		// 下载到SD卡
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {

			dir = ApkProvider.getDownloadDir(UpdataService.this);

		} else {

			// 下载到系统目录
			dir = Environment.getDownloadCacheDirectory();
		}

		// Creates the directory and any missing parents.
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	/**
	 * Set by getApkFile and read in handler case 3 to build the install URI.
	 */
	private File apkFile;

	private File getApkFile() {

		// App name plus version plus .apk, e.g. Demo and 1.2.0 give Demo1.2.0.apk.
		apkFile = new File(getDownloadDir(), config.getAppName() + version
				+ ".apk");

		return apkFile;
	}
}
