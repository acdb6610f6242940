/*
 * DetailTask for one disease: it reads the reply's "disease" object and maps nine fields to nine
 * labelled sections.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.R;

/**
 * One disease (Z008008, id; the reply's "disease") as label and content rows for DetailFragment.
 */
public class DiseaseDetailTask extends DetailTask {

    public DiseaseDetailTask(Activity activity, Object target) {
        // Labels and fields pair by place: label i titles field i. A new section needs an entry at
        // the same index in both arrays, or the sections shift.
        super(activity, target, "Z008008", "disease",
                new int[] {R.string.disease_detail_class_name, R.string.disease_detail_introduction,
                        R.string.disease_detail_reason_description, R.string.disease_detail_symptom_description,
                        R.string.disease_detail_checking, R.string.disease_detail_diagnosis, R.string.disease_detail_treatment,
                        R.string.disease_detail_prevention, R.string.disease_detail_concurrent},
                new String[] {"class_name", "introduction", "reason_description", "symptom_description", "checking",
                        "diagnosis", "treatment", "prevention", "concurrent"});
    }

    /**
     * The disease id goes as "id". Call before requestIndex.
     */
    public DiseaseDetailTask setId(long id) {
        appHttpRequest.add("id", id);
        return this;
    }
}
