/*
 * Builds the paged doctor search request on top of PagedListTask. The constructor fixes the API
 * name, the row class and the hospital id. setKeyword then adds the search term before the base
 * class sends pages.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;

/**
 * Pages the doctors of the current hospital area whose name or speciality holds the keyword
 * (Z010003, "keyword", "hospital_id") into a DoctorSearchFragment.
 */
public class DoctorSearchListTask extends PagedListTask<ListItemDoctor> {

    public DoctorSearchListTask(Activity activity, Object target) {
        super(activity, target, "Z010003", ListItemDoctor.class);
        // The hospital id is read from AppConfig when the task is built, not when each page is
        // sent.
        appHttpPageRequest.add("hospital_id", AppConfig.hospitalId);
    }

    /**
     * Replaces the keyword of the next request.
     */
    public DoctorSearchListTask setKeyword(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        // Returns this so creating the task and setting the keyword can be chained.
        return this;
    }
}
