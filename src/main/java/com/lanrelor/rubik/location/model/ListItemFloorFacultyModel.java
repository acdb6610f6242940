/*
 * Builds the rows of the floor guide list from pages of department JSON. A header row is inserted
 * each time the floor, or the building and floor, changes.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * A row of the floor guide: view type 0 is a header (a floor of a building), 1 a department.
 */
public class ListItemFloorFacultyModel implements MultiTypeViewTypeListener {
    public String name;
    public int viewType;

    public ListItemFloorFacultyModel(String name, int viewType) {
        this.name = name;
        this.viewType = viewType;
    }

    @Override
    public int getViewType() {
        return viewType;
    }

    /**
     * The rows of one page of departments: a header row (the floor, after the building when
     * withBuilding) before each department whose header differs from the one before; previousHeader
     * is the last header of the page before, or null.
     */
    public static ArrayList<ListItemFloorFacultyModel> parse(JSONArray array, boolean withBuilding, String previousHeader) {
        ArrayList<ListItemFloorFacultyModel> rows = new ArrayList<ListItemFloorFacultyModel>();
        String previousGroup = previousHeader;
        // A null array yields an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            // With withBuilding, the header is the building and the level joined by one space:
            // building A and level 2F give "A 2F". Otherwise the header is the level alone.
            String group = withBuilding ? json.optString("building") + " " + json.optString("level") : json.optString("level");
            // Example: previousHeader "2F" and levels 2F, 2F, 3F give department, department,
            // header 3F, department. With previousHeader null, the first department always gets a
            // header.
            if (!group.equals(previousGroup)) {
                rows.add(new ListItemFloorFacultyModel(group, 0));
                previousGroup = group;
            }
            rows.add(new ListItemFloorFacultyModel(json.optString("name"), 1));
        }
        return rows;
    }
}
