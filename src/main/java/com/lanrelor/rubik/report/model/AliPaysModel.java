/*
 * Serializable holder for order data, its signature and a trade number, filled from a JSON object.
 */
package com.lanrelor.rubik.report.model;

import java.io.Serializable;

import org.json.JSONObject;

public class AliPaysModel implements Serializable {
    public String orderData;
    public String signData;
    public String outTradeNo;

    public AliPaysModel(JSONObject jsonObject) {
        // optString gives an empty string, not null, for an absent key.
        orderData = jsonObject.optString("orderData");
        signData = jsonObject.optString("signData");
        outTradeNo = jsonObject.optString("outTradeNo");
    }
}
