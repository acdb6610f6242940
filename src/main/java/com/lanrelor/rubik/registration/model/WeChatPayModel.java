/*
 * Holds WeChat payment parameters read as strings from one JSON object, with empty strings for
 * missing keys. All fields are Strings, which keeps it Serializable.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

public class WeChatPayModel implements Serializable{
    public String appId;
    public String timeStamp;
    public String nonceStr;
    public String packagee;
    public String signType;
    public String sign;
    public String partnerId;
    public String prepayId;

    /**
     * Has no null check, unlike UserRegisterDetailModel, so a null json throws
     * NullPointerException.
     */
    public WeChatPayModel(JSONObject json) {
        appId = json.optString("appId");
        timeStamp = json.optString("timeStamp");
        nonceStr = json.optString("nonceStr");
        // The "package" key is stored in packagee because package is a Java keyword.
        packagee = json.optString("package");
        signType = json.optString("signType");
        sign = json.optString("sign");
        partnerId = json.optString("partnerId");
        prepayId = json.optString("prepayId");
    }
}
