/*
 * Static helpers that read a string or string-array resource through the application context, so
 * any activity or view context can be passed in.
 */
package zj.health.patient.utils;

import android.content.Context;

/**
 * Reads string resources through the application context.
 */
public final class SimpleResGeter {

    private SimpleResGeter() {
    }

    public static String getString(Context context, int resId) {
        return context.getApplicationContext().getString(resId);
    }

    public static String[] getStringArray(Context context, int resId) {
        return context.getApplicationContext().getResources().getStringArray(resId);
    }
}
