/*
 * Paged request for the body part list. It takes no parameters.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemBodyModel;

/**
 * The body parts (Z008001).
 */
public class BodyListTask extends PagedListTask<ListItemBodyModel> {

    public BodyListTask(Activity activity, Object target) {
        super(activity, target, "Z008001", ListItemBodyModel.class);
    }
}
