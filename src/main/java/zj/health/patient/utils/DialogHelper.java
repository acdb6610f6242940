/*
 * Creates a LoadingDialog that shows a message string resource, using the default loading text
 * when none is given; show is not called here.
 */
package zj.health.patient.utils;

import android.app.Dialog;
import android.content.Context;

import com.lanrelor.resource.R;
import com.pelvofen.widget.LoadingDialog;

/**
 * 对话框辅助类
 */
public final class DialogHelper {

    public static Dialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, R.string.dialog_loading_text);
    }

    public static Dialog createLoadingDialog(Context context, int resId) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.setMessage(resId);
        return loadingDialog;
    }
}
