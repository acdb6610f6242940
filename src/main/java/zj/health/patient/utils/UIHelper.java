/*
 * Builds, without showing, the two alert dialogs used for confirmations and notices; the caller
 * must call show.
 */
package zj.health.patient.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lanrelor.resource.R;

/**
 * Ready-made dialogs.
 */
public final class UIHelper {

    private UIHelper() {
    }

    /**
     * Asks whether to cancel; the listener gets BUTTON_POSITIVE for yes and BUTTON_NEGATIVE for no.
     */
    public static Dialog cancel(Activity activity, DialogInterface.OnClickListener listener) {
        // One listener serves both buttons, so it must check the which argument. A back press
        // cancels the dialog without calling it.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(R.string.tip_cancel_confirm)
                .setPositiveButton(R.string.tip_ok, listener)
                .setNegativeButton(R.string.tip_cancel, listener)
                .create();
    }

    /**
     * A message with one button.
     */
    public static Dialog createMessageDialog(Context context, int messageResId, DialogInterface.OnClickListener listener) {
        // Dismissing with back calls no listener, so the listener cannot count on running.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.tip)
                .setMessage(messageResId)
                .setPositiveButton(R.string.tip_ok, listener)
                .create();
    }
}
