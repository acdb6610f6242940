/*
 * Pages through API Z005004 with PagedListTask and builds ListItemDiseaseModel entries. setIds
 * writes both id lists into the inherited appHttpPageRequest and returns this, so it can be
 * chained.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;

/**
 * Paged list of the diseases that fit the chosen symptoms and answer options (Z005004), most
 * likely first.
 */
public class PossiableDiseaseListTask extends PagedListTask<ListItemDiseaseModel> {

	public PossiableDiseaseListTask(Activity activity, Object target) {
		super(activity, target, "Z005004", ListItemDiseaseModel.class);
	}

	/**
	 * Both are JSON array strings of ids.
	 */
	public PossiableDiseaseListTask setIds(String symptomIds, String questionOptionIds) {
		// Both strings are added unchanged, so the caller builds the JSON array text itself, for
		// example "[3,7]".
		appHttpPageRequest.add("symptom_id_list", symptomIds);
		appHttpPageRequest.add("question_option_id_list", questionOptionIds);
		return this;
	}
}
