/*
 * Holds one assay list entry parsed from JSON. Each field is read with optString, so missing keys
 * become empty strings, while a null object leaves all fields null.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

public class AssayListItemMode {
    public String assay_no;
    public String assay_name;
    public String dept_name;
    public String sample;
    public String send_time;
    public String doctor_name;

    public AssayListItemMode() {}

    public AssayListItemMode(JSONObject job) {
        if(job != null) {
            assay_no = job.optString("assay_no");
            assay_name = job.optString("assay_name");
            dept_name = job.optString("dept_name");
            // sample reads the "sample_name" key.
            sample = job.optString("sample_name");
            send_time = job.optString("send_time");
            doctor_name = job.optString("doctor_name");
        }
    }
}
