/*
 * Reads one medicine list row from JSON, with missing numbers becoming 0, and gives name as the
 * single text the list adapter shows.
 */
package com.lanrelor.rubik.medicine.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * One row of the medicine lists: a medicine, or a class of them (whose relation_id its
 * medicines are asked with).
 */
public class ListItemMedicineModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;
    public long relationId;

    public ListItemMedicineModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        relationId = json.optLong("relation_id");
    }

    @Override
    public String getText() {
        return name;
    }
}
