/*
 * Shows short or long toasts from a string or a string resource and does nothing for a null
 * context; every path ends in the three-argument method, which builds the toast on the application
 * context.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 消息提示框辅助类
 */
public final class Toaster {

    public static void showToast(Context context, String msg) {
        showToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, int msgResId) {
        if (context != null) {
            // The resource is resolved before delegating, so the null check here also guards
            // getString.
            showToast(context, context.getApplicationContext().getString(msgResId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLongToast(Context context, int msgResId) {
        if (context != null) {
            showToast(context, context.getApplicationContext().getString(msgResId), Toast.LENGTH_LONG);
        }
    }

    public static void showToast(Context context, String msg, int duration) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, duration).show();
        }
    }
}
