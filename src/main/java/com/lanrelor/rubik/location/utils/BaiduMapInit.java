/*
 * Holds app-wide map settings in static fields and starts the Baidu SDK from init. init stores the
 * city and the hospital name, initializes the SDK and registers one shared receiver for the SDK's
 * key and network error broadcasts. unregisterReceiver releases that same receiver and must be
 * called on the same context that init used.
 */
package com.lanrelor.rubik.location.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.baidu.mapapi.SDKInitializer;
import com.lanrelor.rubik.location_hbzy.R;

import zj.health.patient.utils.Toaster;

/**
 * Starts the Baidu map SDK for the app (before any map view is made) and keeps the hospital's city,
 * name and main-campus coordinates for the map screens. A key or network failure that the SDK
 * reports is shown as a toast.
 */
public final class BaiduMapInit {
    public static String city;
    public static String hospitalName;
    /**
     * The main campus (campus 0 of HospitalWebDetailActivity).
     */
    public static double latitude = 30.55104;
    public static double longitude = 114.313261;

    /**
     * One static final receiver, so init and unregisterReceiver always refer to the same object.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR.equals(intent.getAction())) {
                Toaster.showToast(context, R.string.baidu_key);
            } else if (SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR.equals(intent.getAction())) {
                Toaster.showToast(context, R.string.baidu_net);
            }
        }
    };

    private BaiduMapInit() {
    }

    public static void init(Context context, String city, String hospitalName) {
        BaiduMapInit.city = city;
        BaiduMapInit.hospitalName = hospitalName;
        SDKInitializer.initialize(context);
        IntentFilter filter = new IntentFilter();
        filter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
        filter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
        // The SDK sends these from inside the app, so the receiver need not be exported.
        if (Build.VERSION.SDK_INT >= 33) {
            // Context.RECEIVER_NOT_EXPORTED exists only from API 33, so older versions take the
            // two-argument overload below.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(Context context) {
        // Android throws IllegalArgumentException if this receiver is not registered on this
        // context, so call this only after init.
        context.unregisterReceiver(receiver);
    }
}
