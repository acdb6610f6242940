/*
 * Holds one bill line as the text the JSON gives. Missing keys become empty strings, and number
 * and amount are never parsed as numbers.
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

/**
 * One item of an outpatient bill.
 */
public class FeeDetailItemModel {

    public String type;
    public String number;
    public String amount;
    public String guideInfo;

    public FeeDetailItemModel(JSONObject json) {
        type = json.optString("type");
        number = json.optString("number");
        amount = json.optString("amount");
        guideInfo = json.optString("guide_info");
    }
}
