/*
 * Holds one news list entry copied from a JSON object; each field takes the string under the key
 * of the same name, or an empty string when that key is absent.
 */
package com.lanrelor.rubik.model;

import org.json.JSONObject;

public class ListitemNew {
    public String id;
    public String title;
    public String beg_date;
    public String create_time;
    public String update_time;

    public ListitemNew(JSONObject obj) {
        id = obj.optString("id");
        title = obj.optString("title");
        beg_date = obj.optString("beg_date");
        create_time = obj.optString("create_time");
        update_time = obj.optString("update_time");
    }
}
