/*
 * Paged request for the top-level departments. It takes no parameters.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDepartModel;

/**
 * The first-level departments (Z008003).
 */
public class DepartFristClassListTask extends PagedListTask<ListItemDepartModel> {

    public DepartFristClassListTask(Activity activity, Object target) {
        super(activity, target, "Z008003", ListItemDepartModel.class);
    }
}
