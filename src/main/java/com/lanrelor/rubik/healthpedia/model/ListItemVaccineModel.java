/*
 * Vaccine list row read from one JSON object; absent keys give id 0 and an empty name or content.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

/**
 * 疫苗: its name and a line about it (when it is due).
 */
public class ListItemVaccineModel {
    public long id;
    public String name;
    public String content;

    public ListItemVaccineModel(JSONObject object) {
        this.id = object.optLong("id");
        this.name = object.optString("name");
        this.content = object.optString("content");
    }
}
