/*
 * Doctor detail read from the reply's "doctor" object. It holds only text fields for the detail
 * screen.
 */
package com.lanrelor.rubik.doctor.model;

import org.json.JSONObject;

/**
 * One doctor's detail: missing fields read as empty text.
 */
public class DoctorDetail {
    public String name;
    public String position;
    public String goodAt;
    public String outPatientTime;
    public String outPatientPlace;
    public String outPatientFee;
    public String photo;

    /**
     * Precondition: json is non-null. The snake_case keys fill the matching camel-case fields, and
     * a missing key reads as empty text.
     */
    public DoctorDetail(JSONObject json) {
        name = json.optString("name");
        position = json.optString("position");
        goodAt = json.optString("good_at");
        outPatientTime = json.optString("out_patient_time");
        outPatientPlace = json.optString("out_patient_place");
        outPatientFee = json.optString("out_patient_fee");
        photo = json.optString("photo");
    }
}
