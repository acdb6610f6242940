/*
 * Paged request for the sub-departments under one department id.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDepartModel;

/**
 * The departments under a first-level one (Z008004, class_id).
 */
public class DepartSecondClassListTask extends PagedListTask<ListItemDepartModel> {

    public DepartSecondClassListTask(Activity activity, Object target) {
        super(activity, target, "Z008004", ListItemDepartModel.class);
    }

    /**
     * Sends the parent department's id as class_id. Call before the first request. Returns the
     * task for chaining.
     */
    public DepartSecondClassListTask setId(long id) {
        appHttpPageRequest.add("class_id", id);
        return this;
    }
}
