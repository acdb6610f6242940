/*
 * Paged request for the diseases of one department.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

/**
 * The diseases of a department (Z008005, class_id).
 */
public class DiseaseByDepartTask extends PagedListTask<ListItemDiseaseModel> {

    public DiseaseByDepartTask(Activity activity, Object target) {
        super(activity, target, "Z008005", ListItemDiseaseModel.class);
    }

    /**
     * Sends the department id as class_id. Call before the first request. Returns the task for
     * chaining.
     */
    public DiseaseByDepartTask setId(long id) {
        appHttpPageRequest.add("class_id", id);
        return this;
    }
}
