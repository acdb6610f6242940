/*
 * Doctor row parsed from one JSON list entry.
 */
package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

/**
 * One doctor of a department's list or of a doctor search.
 */
public class ListItemDoctor {
    public long id;
    public String name;
    public String position;
    public String goodAt;
    public String photo;

    public ListItemDoctor(JSONObject json) {
        // A missing id reads as 0. A missing text field reads as empty text.
        id = json.optLong("id");
        name = json.optString("name");
        position = json.optString("position");
        goodAt = json.optString("good_at");
        photo = json.optString("photo");
    }
}
