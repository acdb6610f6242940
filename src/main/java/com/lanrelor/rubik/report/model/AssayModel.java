/*
 * Holds a whole assay report parsed from JSON: string header fields plus a list of
 * AssayLargeItemMode entries parsed from the "itemList" array. Each of those entries parses its
 * own "list_low" sub-items in turn. A null JSONObject leaves every field null, including list.
 */
package com.lanrelor.rubik.report.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class AssayModel {
    public String assay_no;
    public String assay_name;
    public String sample_name;
    public String send_time;
    public String patient_id;
    public String patient_name;
    public String audit_doctor;
    public String audit_time;

    public ArrayList<AssayLargeItemMode> list;

    public AssayModel() {}

    public AssayModel(JSONObject job) {
        if(job != null) {
            assay_no = job.optString("assay_no");
            assay_name = job.optString("assay_name");
            sample_name = job.optString("sample_name");
            send_time = job.optString("send_time");
            patient_id = job.optString("patient_id");
            patient_name = job.optString("patient_name");
            audit_doctor = job.optString("audit_doctor");
            audit_time = job.optString("audit_time");

            // The field is still null at this point; it is passed as the first argument to
            // ParseUtil.parseList, and the result replaces it.
            list = ParseUtil.parseList(list, job.optJSONArray("itemList"), AssayLargeItemMode.class);
        }
    }
}
