/*
 * Holds one examination list entry parsed from JSON, with the keys renamed: "check_name" goes to
 * item_name and "check_time" goes to entry_date.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

public class ExaminationListItemMode {
    public String item_id;
    public String item_name;
    public String entry_date;
    public String item_num;
    public String patient_name;

    public ExaminationListItemMode() {
    }

    public ExaminationListItemMode(JSONObject json) {
        if(json != null) {
            // item_id and item_num both read the "check_no" key, so they always hold the same
            // value.
            this.item_id = json.optString("check_no");
            this.item_name = json.optString("check_name");
            this.entry_date = json.optString("check_time");
            this.item_num = json.optString("check_no");
            this.patient_name = json.optString("check_no");
        }
    }
}
