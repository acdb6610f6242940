/*
 * Pages through API Z005002 with PagedListTask and turns entries into
 * ListItemPossibleSymptomModel. setClassId narrows the request and returns this for chaining.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;

import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * Paged list of the symptoms of one body area (Z005002, class_id).
 */
public class PossibleSymptomListTask extends PagedListTask<ListItemPossibleSymptomModel> {

	public PossibleSymptomListTask(Activity activity, Object target) {
		super(activity, target, "Z005002", ListItemPossibleSymptomModel.class);
	}

	/**
	 * Adds class_id to the inherited appHttpPageRequest that the pages are loaded with.
	 */
	public PossibleSymptomListTask setClassId(long classId) {
		appHttpPageRequest.add("class_id", classId);
		return this;
	}
}
