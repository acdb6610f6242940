/*
 * Configures a DetailTask with the medicine API, the reply key and two parallel arrays. setId adds
 * the medicine id before the request is sent.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.DetailTask;
import com.lanrelor.rubik.medicine.R;

/**
 * One medicine (Z008013, id; the reply's "medicine") as label and content rows for DetailFragment.
 */
public class MedicineDetailTask extends DetailTask {

    public MedicineDetailTask(Activity activity, Object target) {
        // Label i pairs with field key i, nine of each, so adding or moving a row means editing
        // both arrays at the same index.
        super(activity, target, "Z008013", "medicine",
                new int[] {R.string.medicine_detail_name, R.string.medicine_detail_common_name, R.string.medicine_detail_component,
                        R.string.medicine_detail_indication, R.string.medicine_detail_dosage,
                        R.string.medicine_detail_adverse_reactions, R.string.medicine_detail_contraindications,
                        R.string.medicine_detail_precautions, R.string.medicine_detail_forensic_classification},
                new String[] {"name", "common_name", "component", "indication", "dosage", "adverse_reactions",
                        "contraindications", "precautions", "forensic_classification"});
    }

    public MedicineDetailTask setId(long id) {
        appHttpRequest.add("id", id);
        return this;
    }
}
