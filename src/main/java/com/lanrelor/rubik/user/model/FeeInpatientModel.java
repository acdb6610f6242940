/*
 * Copies one deposit record from JSON into string fields, one key each, with snake_case keys
 * mapped to camelCase names. Absent keys become empty strings, and nothing is turned into a number
 * or a date.
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

/**
 * One inpatient deposit of the account's cards (U001014).
 */
public class FeeInpatientModel {

    public String name;
    public String deptName;
    public String fee;
    public String hospitalArea;
    public String inpatientNo;
    public String admissionTime;
    public String balance;
    public String time;

    public FeeInpatientModel(JSONObject json) {
        name = json.optString("name");
        deptName = json.optString("dept_name");
        fee = json.optString("fee");
        hospitalArea = json.optString("hospital_area");
        inpatientNo = json.optString("inpatient_no");
        admissionTime = json.optString("admission_time");
        balance = json.optString("balance");
        time = json.optString("time");
    }
}
