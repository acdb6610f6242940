/*
 * Paged request for the assay items under a second-level class. setClassId adds that class id
 * under "class_id" before paging starts.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

/**
 * Paged list of the assay items of a second-level class (Z001003).
 */
public class AssayThirdClassListTask extends PagedListTask<ListItemAssayModel> {

	public AssayThirdClassListTask(Activity activity, Object target) {
		super(activity, target, "Z001003", ListItemAssayModel.class);
	}

	public AssayThirdClassListTask setClassId(long classId) {
		appHttpPageRequest.add("class_id", classId);
		// Returns this for chaining with the constructor.
		return this;
	}
}
