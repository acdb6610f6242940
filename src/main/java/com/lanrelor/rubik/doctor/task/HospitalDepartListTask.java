/*
 * Paged department list request. The constructor fixes only the API name and row class and adds no
 * hospital id, so the caller supplies it through setHospitalId before asking for pages.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.lanrelor.rubik.disease.task.PagedListTask;

/**
 * Pages the departments of one hospital area (Z010001, "hospital_id") into a DepartClassFragment.
 */
public class HospitalDepartListTask extends PagedListTask<ListItemDepartModel> {

    public HospitalDepartListTask(Activity activity, Object target) {
        super(activity, target, "Z010001", ListItemDepartModel.class);
    }

    public HospitalDepartListTask setHospitalId(long hospitalId) {
        // Returns this so it chains with the constructor.
        appHttpPageRequest.add("hospital_id", hospitalId);
        return this;
    }
}
