/*
 * Holds one news article with its content, read from a JSON object; id uses optInt, so a missing
 * or non-numeric value becomes 0, while absent string keys become empty strings.
 */
package com.lanrelor.rubik.model;

import org.json.JSONObject;

public class NewDetail {
    public int id;
    public String title;
    public String begin_date;
    public String create_time;
    public String update_time;
    public String content;

    public NewDetail(JSONObject object) {
        id = object.optInt("id");
        title = object.optString("title");
        begin_date = object.optString("begin_date");
        create_time = object.optString("create_time");
        update_time = object.optString("update_time");
        content = object.optString("content");
    }
}
