/*
 * Runs an update check through UpdataManager, with an optional loading dialog. Both listeners are
 * set before requestUpdate starts the check. The parse listener closes the dialog and copies
 * version, link, message and status from a response whose "R" is 200 into the manager. The exit
 * listener closes the calling screen and, from any other screen, sends the home activity an "exit"
 * intent so it closes too.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lanrelor.resource.AppContext;
import com.pelvofen.updata.manager.UpdataManager;

import org.json.JSONException;
import org.json.JSONObject;

import zj.health.patient.utils.DialogHelper;

public final class UpdateUitl {
		/**
		 * activity 必须是在主线程中的acitity
		 * 
		 */
		public static void update(final Activity activity, boolean is_dialog) {
			final UpdataManager manager = UpdataManager.getInstance(activity);
			final Dialog dialog = DialogHelper.createLoadingDialog(activity);
			// The dialog is always created but shown only when is_dialog is true; the background
			// check from HomeActivity passes false.
			if (is_dialog && !dialog.isShowing()) {
				dialog.show();
			}
			
			manager.setParseInfoListener(new UpdataManager.ParseInfoListener() {

				@Override
				public void parse(UpdataManager manager, String result) {
					
					// The dismiss is posted to the UI thread because dialogs must be changed
					// there, and parse may be called from another thread.
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (dialog != null && dialog.isShowing()) {
								dialog.dismiss();
							}
						}
					});
					
					if (manager == null || result == null) {
						return;
					}
					try {
						JSONObject rs = new JSONObject(result);
						int responseCode = rs.optInt("R");
						// Any code other than 200 leaves the manager's update fields untouched;
						// missing fields in a 200 response come through optString as empty
						// strings.
						if (responseCode == 200) {
							JSONObject obj = rs;	//json序列化中的数据
							String currentVersion = obj.optString("edition");
							String download_url = obj.optString("link");
							String msg = obj.optString("content");
							String updata_status = obj.optString("is_update");
							manager.setCurrentVersion(currentVersion);
							manager.setDownloadUrl(download_url);
							manager.setUpdateMessage(msg);	//更新消息
							manager.setUpdateStatus(updata_status);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			});
			
			manager.setOnExitListener(new UpdataManager.OnExitListener() {
				
				@Override
				public void onExit() {
					activity.finish();
					
					if (activity.getClass() == AppContext.getInstance().getHomeActivityClass()) {
						
					}else {
						// 退出应用时候跳转到主页，并让主页退出
						Intent intent = new Intent(activity, AppContext.getInstance().getHomeActivityClass());
						// With CLEAR_TOP and SINGLE_TOP, the screens above home are removed and
						// the existing home instance gets the intent in onNewIntent, where the
						// "exit" extra makes it finish.
						intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtra("exit", true);
						activity.startActivity(intent);
					}
				}
			});
			
			manager.requestUpdate(is_dialog);
			
		}
	}
