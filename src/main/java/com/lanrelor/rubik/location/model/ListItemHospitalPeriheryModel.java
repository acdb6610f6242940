/*
 * Reads one nearby place from JSON. org.json's optDouble gives NaN for a missing coordinate, and
 * optInt gives 0 for a missing distance.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

/**
 * A place near the hospital: name, address, bd09ll coordinates and its distance in metres from the
 * point the list was asked for.
 */
public class ListItemHospitalPeriheryModel {
    public String name;
    public String address;
    public double latitude;
    public double longitude;
    public int distance;

    public ListItemHospitalPeriheryModel(JSONObject json) {
        name = json.optString("name");
        address = json.optString("address");
        latitude = json.optDouble("latitude");
        longitude = json.optDouble("longitude");
        distance = json.optInt("distance");
    }
}
