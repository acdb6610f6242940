/*
 * Builds a device identifier by joining the DeviceId device id and the reversed IMEI with "|",
 * using "0" when no IMEI is available.
 */
package com.baidu.android.bbalbs.common.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * 获取通用参数的工具类
 * 
 */
public class CommonParam {
    private static final String tag = CommonParam.class.getSimpleName();

    /**
     * 获取设备唯一标识，由deviceid和倒序的imei以“|”拼接而成
     */
    public static String getUniqueId(Context context) {
        String uniqueId = getDeviceId(context);
        String imei = DeviceId.getImei(context);
        if (TextUtils.isEmpty(imei)) {
            imei = "0";
        }
        StringBuffer sb = new StringBuffer(imei);
        // The IMEI is reversed before it is appended. For example, device id "abc" and IMEI
        // "12345" give "abc|54321", and an empty IMEI gives "abc|0".
        imei = sb.reverse().toString();
        uniqueId += "|" + imei;
        return uniqueId;
    }

    /**
     * 获取deviceid
     */
    private static String getDeviceId(Context context) {
        return DeviceId.getDeviceId(context);
    }

}
