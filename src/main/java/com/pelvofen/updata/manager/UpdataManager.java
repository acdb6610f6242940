/*
 * Checks a server for a newer app version and guides the user through updating. requestUpdate
 * posts the config through UpdataHttpClient on a background thread and hands the reply to the
 * registered ParseInfoListener, which is expected to fill version, download URL, status and
 * message through the setters. checkUpdate then compares these with the installed versionName and
 * posts codes to the main-thread handler. The handler shows a toast, a built-in or custom dialog,
 * or calls the exit listener. One shared instance holds all this state, and a declined version is
 * kept in SharedPreferences so that silent checks do not offer it again.
 */
package com.pelvofen.updata.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.pelvofen.tools.R;
import com.pelvofen.updata.manager.exception.UpdataHttpException;
import com.pelvofen.updata.manager.service.UpdataService;

/**
 * 在线更新管理类
 * 
 */
@SuppressLint("HandlerLeak")
public final class UpdataManager {

	private Dialog dialog;

	/**
	 * There is one process-wide instance. getInstance builds it with the first Context and
	 * replaces context on every later call, so dialogs and toasts use the most recent caller's
	 * Context.
	 */
	private static UpdataManager instance;
	/**
	 * 是否处理了答应
	 */
	private boolean handled = false;
	private final String TAG = "UpdataManager";
	private ParseInfoListener parseInfoListener;
	private OnDialogListener dialogListener;
	private Context context;
	private OnExitListener exitListener;
	private SharedPreferences preferences;
	private UpdataConfig config;
	/**
	 * Server version the user chose to skip, read once at construction from the updata_info
	 * preferences; null when none was saved.
	 */
	private String savedVersion;
	/**
	 * 当前APP的版本
	 */
	private String appVersionName;
	/**
	 * APP服务器上最新的版本
	 */
	private String currentVersion;
	/**
	 * 更新内容信息
	 */
	private String updateMessage;
	/**
	 * 更新状态
	 */
	private String updateStatus;
	/**
	 * 下载地址
	 */
	private String downloadUrl;
	private int versionCode;

	private UpdataManager(Context context) {

		this.context = context;

		preferences = this.context.getSharedPreferences(
				"updata_info", this.context.MODE_PRIVATE);
		savedVersion = preferences.getString("app_version",
				null);

		// Must run before config.setVersion below, so the config carries the installed versionName
		// into later requests, or null if the package lookup failed.
		loadVersionInfo();

		// The config receives the application Context rather than the caller's Context.
		config = UpdataConfig.getInstance(context.getApplicationContext());

		config.setVersion(appVersionName);

	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * 获取升级管理器实例
	 */
	public static synchronized UpdataManager getInstance(Context context) {

		// synchronized guards the lazy creation. The context is still reassigned on every call,
		// including the first one.
		if (instance == null) {
			instance = new UpdataManager(context);
		}
		instance.setContext(context);
		return instance;

	}

	/**
	 * 设置解析json数据接口
	 */
	public void setParseInfoListener(ParseInfoListener listener) {
		parseInfoListener = listener;
	}

	/**
	 * 设置退出回调
	 */
	public void setOnExitListener(OnExitListener listener) {

		exitListener = listener;

	}

	/**
	 * 解析json数据接口
	 */
	public interface ParseInfoListener {
		/**
		 * Called with the raw reply on the request thread, or with null on the handler's thread
		 * after a request error. An implementation fills the manager through setCurrentVersion,
		 * setDownloadUrl, setUpdateStatus and setUpdateMessage.
		 */
		public void parse(UpdataManager manager, String jsonContent);
	}

	/**
	 * 设置当前版本
	 */
	public void setCurrentVersion(String version) {
		this.currentVersion = version;
	}

	/**
	 * 设置下载地址
	 */
	public void setDownloadUrl(String url) {
		this.downloadUrl = url;
	}

	/**
	 * 设置更新信息
	 */
	public void setUpdateMessage(String message) {
		this.updateMessage = message;
	}

	/**
	 * 设置状态信息
	 */
	public void setUpdateStatus(String status) {
		this.updateStatus = status;
	}

	/**
	 * 获取本地版本信息
	 */
	private void loadVersionInfo() {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			appVersionName = packageInfo.versionName;
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// With no installed versionName, checkUpdate treats every reply as "already current".
			appVersionName = null;
			versionCode = 1;
			if (UpdataConstants.DEBUG) {
				Log.d(TAG, "get current version exception");
			}
		}
	}

	/**
	 * 检查是否有新版本, 更新
	 */
	private void checkUpdate(boolean toast) {

		// Any missing field is reported as "already current" rather than as an error. When toast
		// is false, nothing is shown.
		if (appVersionName == null || currentVersion == null
				|| downloadUrl == null || updateStatus == null) {
			if (UpdataConstants.DEBUG) {
				Log.e(TAG, String.format(
						"null point exception, appVersionName: %s, "
								+ "currentVersion: %s, downloadUrl:%s",
						appVersionName, currentVersion, downloadUrl));
			}
			notifyCurrentIsNew(toast);
			return;
		}

		if (UpdataConstants.DEBUG) {
			Log.d(TAG,
					String.format(
							"appVersionName: %s, currentVersion: %s, downloadUrl:%s",
							appVersionName, currentVersion, downloadUrl));
		}

		// Versions are compared as plain strings, so only an exact match counts as current. For
		// example, installed "1.2" against server "1.2.0" is treated as a new version.
		if (appVersionName.equals(currentVersion)) {

			notifyCurrentIsNew(toast);

			if (UpdataConstants.DEBUG) {
				Log.d(TAG, "current version is new");
			}

		} else if (!currentVersion.equals(savedVersion) || toast) {

			// Reached when the server version differs and is either not the skipped savedVersion
			// or the check asked for feedback. A manual check with toast true therefore re-offers
			// a skipped version.
			if (updateMessage == null) {
				updateMessage = context.getString(R.string.app_message);
			}

			if (UpdataConstants.DEBUG) {
				Log.d(TAG, "current status: " + updateStatus);
				Log.d(TAG, "current message: " + updateMessage);
			}

			// "1" 强制更新, "0" 非强制更新
			if ("1".equals(updateStatus)) {

				// Dialogs go through the handler because checkUpdate runs on the request thread.
				// Status "1" posts code 3 for the forced dialog, and "0" posts code 2 for the
				// optional one.
				handler.sendEmptyMessage(3);

			} else if ("0"
					.equals(updateStatus)) {

				handler.sendEmptyMessage(2);

			} else {

				// Any other status value falls back to the "already current" path.
				notifyCurrentIsNew(toast);

			}

		}
	}

	private void notifyCurrentIsNew(boolean toast) {

		if (toast) {

			handler.sendEmptyMessage(1);

		}

	}

	/**
	 * Created with no Looper argument, so it runs on the thread that first constructs the manager.
	 * Codes: 1 shows the current-version toast, 2 the optional dialog, 3 the forced dialog, -1 a
	 * request error with the UpdataHttpException in obj, 6 reports that no parser is set, and 7
	 * exits.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				if (dialogListener != null) {
					// A custom dialog is kept in the dialog field so dismissDialog and the public
					// click listeners can close it. Built-in dialogs are not stored there.
					dialog = dialogListener.createUpdateDialog(context);
					dialog.show();
				} else {
					showUpdateDialog();
				}
				break;
			case 3:
				if (dialogListener != null) {
					dialog = dialogListener.createForceUpdateDialog(context);
					dialog.show();
				} else {
					showForceUpdateDialog();
				}
				break;
			case 1:
				showCurrentIsNewToast();
				break;
			case -1: {
				UpdataHttpException e = (UpdataHttpException) msg.obj;
				// The error toast always shows. The parser is then called with null so it can
				// react to the failure, and because result is null, no version check follows.
				e.showErrorToast(context);
				// 处理结果
				handleResult(null, true);
				break;
			}
			case 6:
				Toast.makeText(context, "没有设置解析接口", Toast.LENGTH_SHORT).show();
				break;
			case 7:
				if (exitListener != null) {
					exitListener.onExit();
				} else {
					Toast.makeText(context, "没有设置退出接口", Toast.LENGTH_SHORT)
							.show();
				}
				break;
			default:
				break;

			}
		}
	};

	/**
	 * 处理结果
	 */
	private void handleResult(String result, boolean toast) {
		if (parseInfoListener == null) {
			handler.sendEmptyMessage(6);

		} else {

			// Parser exceptions are only printed, so a reply that fails to parse still reaches
			// checkUpdate with whatever fields were set before the exception.
			try {
				parseInfoListener.parse(instance, result);
				if (handled) {
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// A null result means the request failed, so only real replies are checked.
			if (result != null) {
				checkUpdate(toast);
			}

		}
	}

	/**
	 * 显示当前版本为最新Toast
	 */
	private void showCurrentIsNewToast() {

		Toast.makeText(context,
				context.getString(R.string.app_current_is_new, appVersionName),
				Toast.LENGTH_SHORT).show();
	}

	/**
	 * Meant for custom dialogs: it closes the stored dialog and starts the download service, the
	 * same as startDownloadClickListener.
	 */
	public View.OnClickListener downloadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			dismissDialog();

			// 启动服务下载发送
			startUpdateService();
		}
	};

	private void startUpdateService() {

		// UpdataService reads these url and version extras, and the version also becomes part of
		// the saved apk file name.
		Intent intent = new Intent(context, UpdataService.class);
		intent.putExtra("url", downloadUrl);
		intent.putExtra("version", currentVersion);
		// 启动服务发送
		context.startService(intent);
	}

	/**
	 * 显示用户接受更新对话框
	 */
	private void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_find_new_title,
				currentVersion));
		builder.setMessage(updateMessage);
		builder.setPositiveButton(R.string.app_need, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 启动服务发送
				startUpdateService();
			}
		});
		builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Declining stores currentVersion as skipped, so later checks with toast false
				// stay quiet until the server version changes.
				preferences.edit()
						.putString("app_version",
								currentVersion).commit();
			}
		});
		Dialog dialog = builder.create();
		// Touches outside are ignored, but the back key can still close this optional dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 显示更新对话框
	 */
	private void showForceUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.app_find_new_title,
				currentVersion));
		builder.setMessage(updateMessage);
		builder.setPositiveButton(R.string.app_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Both buttons lead to exit. Because the exit message is only queued,
				// startUpdateService runs within this click before onExit is handled.
				handler.sendMessage(handler
						.obtainMessage(7));
				// 启动服务发送
				startUpdateService();
			}
		});

		builder.setNegativeButton(R.string.app_quit, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				handler.sendMessage(handler
						.obtainMessage(7));
			}
		});

		Dialog dialog = builder.create();
		// Neither back nor outside touches close the forced dialog, which leaves only its two
		// buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	/**
	 * 退出Dialog
	 */
	public void dismissDialog() {
		if (dialog != null)
			dialog.dismiss();
	}

	public View.OnClickListener startDownloadClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			dismissDialog();

			// 启动服务下载发送
			startUpdateService();

		}
	};

	public interface OnDialogListener {

		public Dialog createUpdateDialog(Context context);

		public Dialog createForceUpdateDialog(Context context);

	}

	public View.OnClickListener skipVersionClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismissDialog();
			SharedPreferences spf = preferences;
			// Writes the same skipped-version preference as the built-in dialog's cancel button.
			spf.edit()
					.putString("app_version", currentVersion)
					.commit();
		}
	};
	/**
	 * 强制更新退出
	 */
	public View.OnClickListener exitClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			dismissDialog();
			Message msg = handler.obtainMessage();
			msg.what = 7;
			handler.sendMessage(msg);
		}
	};

	/**
	 * 请求基本信息接口
	 */
	public void requestUpdate(final boolean toast) {
		// Each call starts a new thread. Results reach the UI only through handler.
		new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					String content = UpdataHttpClient.postRequest(config);
					// 处理结果
					handleResult(content, toast);
				} catch (UpdataHttpException e) {
					e.printStackTrace();
					// HTTP failures become code -1 with the exception attached. This shows an
					// error toast whatever toast was, then calls the parser with null.
					Message msg = handler.obtainMessage();
					msg.what = -1;
					msg.obj = e;
					handler.sendMessage(msg);
				}
			};
		}.start();
	}

	/**
	 * Invoked on the handler's thread by either button of the built-in forced dialog or by
	 * exitClickListener. Without a listener, a toast is shown instead.
	 */
	public interface OnExitListener {
		public void onExit();
	}
}
