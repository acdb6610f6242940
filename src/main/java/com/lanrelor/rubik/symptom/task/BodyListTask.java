/*
 * Loads pages of API Z005001 through PagedListTask and builds each entry as a ListItemBodyModel.
 * This class adds no request parameters of its own.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.symptom.model.ListItemBodyModel;

/**
 * Paged list of the body areas (Z005001).
 */
public class BodyListTask extends PagedListTask<ListItemBodyModel> {

	public BodyListTask(Activity activity, Object target) {
		super(activity, target, "Z005001", ListItemBodyModel.class);
	}
}
