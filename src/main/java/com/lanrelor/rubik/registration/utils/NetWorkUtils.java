/*
 * Reads the device's current Wi-Fi IPv4 address from WifiManager and formats it as dotted text.
 * Any exception yields an error message string instead of an address.
 */
package com.lanrelor.rubik.registration.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class NetWorkUtils {


    /** 获取wifi下的ip地址 **/
    public static String getLocalIpAddress(Context context) {
        String ipaddress = "";
        try {
            WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifi_service.getConnectionInfo();
            ipaddress = intToIp(wifiinfo.getIpAddress());
        }
        catch (Exception e) {
            // Callers get this text in place of an address, so the result is not always an IP.
            ipaddress = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
        }
        return ipaddress;
    }

    /** 将十进制ip转为对应正确格式ip **/
    public static String intToIp(int ipInt) {
        StringBuilder sb = new StringBuilder();
        // The lowest byte prints first, e.g. 0x0100A8C0 gives 192.168.0.1.
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        // The mask drops sign bits from the arithmetic shift, keeping each octet within 0–255.
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
}
