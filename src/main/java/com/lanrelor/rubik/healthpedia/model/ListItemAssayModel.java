/*
 * List row for an assay class or item, built from one JSON object.
 */
package com.lanrelor.rubik.healthpedia.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验分类 / 检验项目
 */
public class ListItemAssayModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;

    public ListItemAssayModel(JSONObject object) {
        // optLong gives 0 and optString gives "" when the key is missing.
        this.id = object.optLong("id");
        this.name = object.optString("name");
    }

    @Override
    public String getText() {
        return name;
    }
}
