/*
 * Disease parsed from one JSON row. getText gives the list label.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * One disease row; its id (a number or a numeric string in the JSON) is what the detail screen
 * asks for.
 */
public class ListItemDiseaseModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemDiseaseModel(JSONObject json) {
        // A missing or non-numeric id gives 0. A missing name gives empty text.
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public String getText() {
        return name;
    }
}
