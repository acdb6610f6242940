/*
 * Reads one possible disease from JSON, with a missing id becoming 0 and a missing name empty
 * text, and gives the name as its list text.
 */
package com.lanrelor.rubik.symptom.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 可能的疾病
 */
public class ListItemDiseaseModel implements FactoryAdapter.AdapterSingleKeyListener {
	public long id;
	public String name;

	public ListItemDiseaseModel(JSONObject object) {
		this.id = object.optLong("id");
		this.name = object.optString("name");
	}

	@Override
	public String getText() {
		return name;
	}
}
