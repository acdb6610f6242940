/*
 * Holds a registration order, copied from JSON keys with the same names as the fields. It
 * implements Serializable, so it can go through Java serialization. The JSON constructor needs a
 * non-null obj and maps missing keys to empty strings.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

public class RegisterOrderModel implements Serializable {
    public String id;
    public String scheduleId;
    public String numSourceId;
    public String payMode;
    public String payType;
    public String payTradeNo;
    public String orderId;
    public String regist_fee;
    public String dept_name;
    public String doct_name;
    public String scheduleDate;

    /**
     * frontProviderOrderId has no JSON key here, so both constructors leave it null.
     */
    public String frontProviderOrderId;

    public RegisterOrderModel() {

    }

    public RegisterOrderModel(JSONObject obj) {
        id = obj.optString("id");
        scheduleId = obj.optString("scheduleId");
        numSourceId = obj.optString("numSourceId");
        payMode = obj.optString("payMode");
        payType = obj.optString("payType");
        payTradeNo = obj.optString("payTradeNo");
        payTradeNo = obj.optString("payTradeNo");
        orderId = obj.optString("orderId");
        regist_fee = obj.optString("regist_fee");
        dept_name = obj.optString("dept_name");
        doct_name = obj.optString("doct_name");
        scheduleDate = obj.optString("scheduleDate");
    }
}
