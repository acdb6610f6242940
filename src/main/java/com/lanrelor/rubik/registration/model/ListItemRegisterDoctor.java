/*
 * Takes a doctor's name and title from JSON; missing keys give empty strings, and obj must be
 * non-null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDoctor {
    public String doctor_name;
    public String doctor_title;

    public ListItemRegisterDoctor(JSONObject obj) {
        doctor_name = obj.optString("doctor_name");
        doctor_title = obj.optString("doctor_title");
    }
}
