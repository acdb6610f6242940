/*
 * Paged request for the diseases of one body part.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

/**
 * The diseases of a body part (Z008002, body_id).
 */
public class DiseaseByBodyTask extends PagedListTask<ListItemDiseaseModel> {

    public DiseaseByBodyTask(Activity activity, Object target) {
        super(activity, target, "Z008002", ListItemDiseaseModel.class);
    }

    /**
     * The id passed is sent as body_id, the body part's id. Call before the first request.
     */
    public DiseaseByBodyTask setDiseaseId(long id) {
        appHttpPageRequest.add("body_id", id);
        return this;
    }
}
