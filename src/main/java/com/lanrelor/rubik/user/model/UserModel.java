/*
 * A user built from a JSON object, or left empty for callers that fill the fields by hand. save
 * copies the personal details into AppConfig storage.
 */
package com.lanrelor.rubik.user.model;

import android.content.Context;

import com.lanrelor.resource.AppConfig;

import org.json.JSONObject;

/**
 * The signed-in user as the login (U001003) and the user details (U001007) answer it.
 */
public class UserModel {

    public String id;
    public String account;
    public String name;
    public String idCard;
    public String treateCard;
    public String sex;
    public String address;

    /**
     * Leaves every field null, and save passes those values to AppConfig as they are.
     */
    public UserModel() {
    }

    /**
     * Reads the same keys as UserInfoModel. Missing keys become empty strings.
     */
    public UserModel(JSONObject json) {
        id = json.optString("id");
        account = json.optString("account");
        name = json.optString("name");
        idCard = json.optString("id_card");
        treateCard = json.optString("treate_card");
        sex = json.optString("sex");
        address = json.optString("address");
    }

    /**
     * Keeps the details under the keys that the user centre and UpdateUserInfoActivity read,
     * encrypted with the current user name as AppConfig does (sex in plain text).
     */
    public void save(Context context) {
        // id and account are not stored. The key strings, including "addresss", must match exactly
        // what readers look the values up by.
        AppConfig config = AppConfig.getInstance(context);
        config.saveEncryptedValue("real_name", name);
        config.saveEncryptedValue("id_card", idCard);
        config.saveEncryptedValue("treate_card", treateCard);
        config.saveEncryptedValue("addresss", address);
        config.putValue("user_sex", sex);
    }
}
