/*
 * Paged request for the second assay level. setClassId adds the parent first-level class id under
 * "class_id" before pages are requested.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

/**
 * Paged list of the second-level assay classes of a first-level class (Z001002).
 */
public class AssaySecondClassListTask extends PagedListTask<ListItemAssayModel> {

	public AssaySecondClassListTask(Activity activity, Object target) {
		super(activity, target, "Z001002", ListItemAssayModel.class);
	}

	public AssaySecondClassListTask setClassId(long classId) {
		appHttpPageRequest.add("class_id", classId);
		// Returns this for chaining with the constructor.
		return this;
	}
}
