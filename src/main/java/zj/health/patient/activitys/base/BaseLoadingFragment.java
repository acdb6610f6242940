/*
 * Fragment that shows a loading dialog while loading. The dialog is built in onCreate, shown by
 * onLoadingStart and dismissed by onMessage whatever the message is; onLoadFinish does nothing
 * unless a subclass overrides it.
 */
package zj.health.patient.activitys.base;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.utils.DialogHelper;

public class BaseLoadingFragment<T> extends Fragment implements OnLoadingDialogListener<T> {

    
    protected Dialog loadingDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog();
    }

    private void initDialog() {
        int dialogResId = getDialogThemeId();
        if (dialogResId == 0) {
            // getActivity() is called in onCreate, which runs after the fragment is attached, so
            // the dialog gets the host activity as its context.
            loadingDialog = DialogHelper.createLoadingDialog(getActivity());
        } else {
            loadingDialog = DialogHelper.createLoadingDialog(getActivity());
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

    /**
     * This is a no-op by default; subclasses override it to take the loaded data.
     */
    @Override public void onLoadFinish(T data) {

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
