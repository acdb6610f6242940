/*
 * Shows a loading dialog while a subclass loads data. The dialog is built once in onCreate, shown
 * by onLoadingStart and dismissed by onMessage whatever the message is.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

public abstract class BaseLoadingActivity<T> extends BaseActivity implements OnLoadingDialogListener<T> {
    protected Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        int dialogResId = getDialogThemeId();
        // Zero, the value getDialogThemeId returns unless overridden, means the helper's default
        // dialog; a subclass can return a style resource instead.
        if (dialogResId == 0) {
            loadingDialog = DialogHelper.createLoadingDialog(this);
        } else {
            loadingDialog = DialogHelper.createLoadingDialog(this, dialogResId);
        }
    }

    @Override public void onLoadingStart() {
        if (loadingDialog != null) {
            // A dialog that is already showing is dismissed and shown again, so repeated starts
            // leave only one dialog.
            if (loadingDialog.isShowing()) loadingDialog.dismiss();
            loadingDialog.show();
        }
    }

    @Override public void onMessage(Message msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public int getDialogThemeId(){
        return 0;
    }
}
