/*
 * Copies seven string fields from the JSON object it is given. GetUserInfoTask passes the "user"
 * object of its answer, and the argument must not be null because optString is called on it
 * directly.
 */
package com.lanrelor.rubik.user.model;

import org.json.JSONObject;

/**
 * The user's saved details as U001007 answers them; sex "1" is male, "2" female.
 */
public class UserInfoModel {

    public String id;
    public String account;
    public String name;
    public String idCard;
    public String treateCard;
    public String address;
    public String sex;

    public UserInfoModel(JSONObject json) {
        id = json.optString("id");
        account = json.optString("account");
        name = json.optString("name");
        idCard = json.optString("id_card");
        treateCard = json.optString("treate_card");
        address = json.optString("address");
        sex = json.optString("sex");
    }
}
