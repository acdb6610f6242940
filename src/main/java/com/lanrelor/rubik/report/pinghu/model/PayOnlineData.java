/*
 * Holds the result of an online payment request: five String fields plus the Ticket list built
 * from the JSON "list" array, with one Ticket per element in array order.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayOnlineData implements Serializable {
    public String patient_id;
    public String order_data;
    public String sign_data;
    public String name;
    public String time;
    public ArrayList<Ticket> list = new ArrayList<>();

    public PayOnlineData(JSONObject json) {
        patient_id = json.optString("patient_id");
        order_data = json.optString("order_data");
        sign_data = json.optString("sign_data");
        name = json.optString("name");
        time = json.optString("time");
        // The input must contain a "list" array; otherwise optJSONArray gives null and length()
        // would throw.
        JSONArray array = json.optJSONArray("list");
        for (int i = 0; i < array.length(); i++) {
            list.add(new Ticket(array.optJSONObject(i)));
        }
    }
}
