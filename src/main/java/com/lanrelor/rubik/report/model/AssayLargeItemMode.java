/*
 * Holds one assay result item parsed from JSON, including a nested list of AssaySmallItemModel
 * sub-results read from the "list_low" array. Text fields are read with optString, so a missing
 * key yields an empty string. A null JSONObject leaves every field null.
 */
package com.lanrelor.rubik.report.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

public class AssayLargeItemMode {
    public String item_name;
    public String unit;
    public String state;
    public String result;
    public String range_low;
    public String range_high;
    public String change_flag;

    public ArrayList<AssaySmallItemModel> list;

    public AssayLargeItemMode() {}

    public AssayLargeItemMode(JSONObject job){
        if(job != null) {
            item_name = job.optString("item_name");
            unit = job.optString("unit");
            // The field names differ from the JSON keys here: state reads "status" and range_low
            // reads "range".
            state = job.optString("status");
            result = job.optString("result");
            range_low = job.optString("range");
            range_high = job.optString("range_high");
            change_flag = job.optString("change_flag");
            list = ParseUtil.parseList(list, job.optJSONArray("list_low"), AssaySmallItemModel.class);
        }
    }
}
