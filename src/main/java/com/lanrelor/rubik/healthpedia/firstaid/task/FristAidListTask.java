/*
 * Paged first aid request. setKeyword adds the search term; FristAidListFragment calls it with
 * null when browsing the full list.
 */
package com.lanrelor.rubik.healthpedia.firstaid.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;

/**
 * Paged list of the first aid entries (Z001010); with a keyword only those whose name holds it.
 */
public class FristAidListTask extends PagedListTask<ListItemFristAid> {

	public FristAidListTask(Activity activity, Object target) {
		super(activity, target, "Z001010", ListItemFristAid.class);
	}

	public FristAidListTask setKeyword(String keyword) {
		appHttpPageRequest.add("keyword", keyword);
		// Returns this so the fragment can chain it after the constructor.
		return this;
	}
}
