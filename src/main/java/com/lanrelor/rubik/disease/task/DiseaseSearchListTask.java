/*
 * Paged request for diseases matching a keyword.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

/**
 * The diseases whose name holds the keyword (Z008007, keyword).
 */
public class DiseaseSearchListTask extends PagedListTask<ListItemDiseaseModel> {

    public DiseaseSearchListTask(Activity activity, Object target) {
        super(activity, target, "Z008007", ListItemDiseaseModel.class);
    }

    /**
     * The keyword is sent unchanged. Call before the first request. Returns the task for chaining.
     */
    public DiseaseSearchListTask setKeyword(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        return this;
    }
}
