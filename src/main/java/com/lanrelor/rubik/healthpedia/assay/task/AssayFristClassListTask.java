/*
 * Paged request for the top assay classes. Unlike the lower levels it takes no class id, so the
 * constructor alone prepares it.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

/**
 * Paged list of the first-level assay classes (Z001001).
 */
public class AssayFristClassListTask extends PagedListTask<ListItemAssayModel> {

	public AssayFristClassListTask(Activity activity, Object target) {
		super(activity, target, "Z001001", ListItemAssayModel.class);
	}
}
