/*
 * Builds a flat view of one registration record from a server JSON object. Each field is copied as
 * a string with optString, so absent keys become empty strings rather than null. Only the
 * registration number combines more than one key.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class UserRegisterDetailModel {
    public String id;
    public String reg_id;
    public String platformUserId;
    public String takePassword;
    public String dept_name;
    public String doct_name;
    public String date;
    public String reg_no;
    public String id_card;
    public String treatment_card;
    public String name;
    public String fee;
    public String status;
    public String phone;
    public String is_able_delete;
    public String orderId;

    /**
     * A null json leaves every field null, not empty, so callers that read these fields must
     * handle both null and "".
     */
    public UserRegisterDetailModel(JSONObject json) {
        if (json != null) {
            orderId = json.optString("orderId");
            reg_id = json.optString("reg_id");
            platformUserId = json.optString("platformUserId");
            takePassword = json.optString("takePassword");
            id = json.optString("id");
            dept_name = json.optString("dept_name");
            doct_name = json.optString("doct_name");
            date = json.optString("date");
            // Joins reg_no and clinic_time into display text. For example, "12" and "08:30" give
            // "12 号 (08:30)". If both keys are absent, the result is still " 号 ()".
            reg_no = json.optString("reg_no") + " 号 (" + json.optString("clinic_time") + ")";
            id_card = json.optString("id_card");
            treatment_card = json.optString("treatment_card");
            name = json.optString("name");
            fee = json.optString("fee");
            status = json.optString("status");
            phone = json.optString("phone");
            is_able_delete = json.optString("is_able_delete");
        }
    }
}
