/*
 * Paged assay search. The constructor fixes the API and row class, and setKeyword adds the search
 * term to the page request before paging.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

/**
 * Paged search of the assay items whose name holds the keyword (Z001004).
 */
public class AssaySearchListTask extends PagedListTask<ListItemAssayModel> {

	public AssaySearchListTask(Activity activity, Object target) {
		super(activity, target, "Z001004", ListItemAssayModel.class);
	}

	public AssaySearchListTask setKeyword(String keyword) {
		appHttpPageRequest.add("keyword", keyword);
		// Returns this for chaining with the constructor.
		return this;
	}
}
