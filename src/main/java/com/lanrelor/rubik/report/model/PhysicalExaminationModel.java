/*
 * Holds one physical examination record parsed from JSON. It maps "check_no", "check_name" and
 * "check_time" onto item_id, item_name and entry_date, and reads the other fields from keys of the
 * same name. With optString a missing key gives an empty string, while a null object or the
 * no-argument constructor leaves all fields null.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

public class PhysicalExaminationModel {

    public String item_id;
    public String item_name;
    public String entry_date;
    public String result;
    public String conclusion;
    public String check_docto;
    public String patient_name;

    public PhysicalExaminationModel(){
    }

    public PhysicalExaminationModel(JSONObject json){
        if (json != null) {
            this.item_id = json.optString("check_no");
            this.item_name = json.optString("check_name");
            this.entry_date = json.optString("check_time");
            this.result = json.optString("result");
            this.conclusion = json.optString("conclusion");
            this.check_docto = json.optString("check_docto");
            this.patient_name = json.optString("patient_name");
        }
    }
}
