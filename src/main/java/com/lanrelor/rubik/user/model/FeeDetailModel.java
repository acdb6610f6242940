/*
 * Reads a bill's header fields and its "details" array from one JSON object, keeping every value
 * as a string.
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An outpatient bill with its items (U001015); statusCode "2" is paid and can be refunded.
 */
public class FeeDetailModel {

    public String statusCode;
    public String statusText;
    public String patientName;
    public String cardNo;
    public String billNo;
    public String orderId;
    public String totalFee;
    /**
     * Created empty before the constructor runs, so an absent or empty "details" array leaves an
     * empty list rather than null.
     */
    public List<FeeDetailItemModel> details = new ArrayList<FeeDetailItemModel>();

    public FeeDetailModel(JSONObject json) {
        statusCode = json.optString("status_code");
        statusText = json.optString("status_text");
        patientName = json.optString("patient_name");
        cardNo = json.optString("card_no");
        billNo = json.optString("bill_no");
        orderId = json.optString("order_id");
        totalFee = json.optString("total_fee");
        JSONArray items = json.optJSONArray("details");
        // The null test in the loop condition covers a missing or non-array "details". Items are
        // added in array order.
        for (int i = 0; items != null && i < items.length(); i++) {
            details.add(new FeeDetailItemModel(items.optJSONObject(i)));
        }
    }
}
