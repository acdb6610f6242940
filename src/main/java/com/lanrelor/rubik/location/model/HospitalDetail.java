/*
 * Maps the hospital detail JSON object onto public text fields, one key per field, with the key
 * web_site feeding webSite.
 */
package com.lanrelor.rubik.location.model;

import org.json.JSONObject;

/**
 * The hospital's details; description is HTML. Missing fields read as empty text.
 */
public class HospitalDetail {
    public String name;
    public String address;
    public String traffic;
    public String webSite;
    public String tel;
    public String specialty;
    public String description;

    /**
     * json must not be null, since every field is read from it directly.
     */
    public HospitalDetail(JSONObject json) {
        name = json.optString("name");
        address = json.optString("address");
        traffic = json.optString("traffic");
        webSite = json.optString("web_site");
        tel = json.optString("tel");
        specialty = json.optString("specialty");
        description = json.optString("description");
    }
}
