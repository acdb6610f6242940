/*
 * Department parsed from one JSON row. getText gives the list label.
 */
package com.lanrelor.rubik.disease.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * One department row (DepartListAdapter shows its name); also the department rows of the doctor
 * part's DepartClassFragment.
 */
public class ListItemDepartModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemDepartModel(JSONObject json) {
        // A missing id reads as 0 and a missing name as empty text, so a bad row never throws.
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public String getText() {
        return name;
    }
}
