/*
 * List row for a first aid entry, built from one JSON object.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 急救
 */
public class ListItemFristAid implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemFristAid(JSONObject object) {
        // A missing key leaves id 0 and name "", as optLong and optString give.
        this.id = object.optLong("id");
        this.name = object.optString("name");
    }

    @Override
    public String getText() {
        return name;
    }
}
