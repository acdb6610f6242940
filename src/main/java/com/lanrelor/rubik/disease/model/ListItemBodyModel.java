/*
 * Body part parsed from one JSON row. getText gives the list label.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * One body part row (BodyListAdapter shows its name).
 */
public class ListItemBodyModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemBodyModel(JSONObject json) {
        // Missing keys give id 0 and an empty name rather than an exception.
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public String getText() {
        return name;
    }
}
