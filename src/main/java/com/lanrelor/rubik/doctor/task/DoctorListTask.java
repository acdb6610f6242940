/*
 * Paged request for the doctors of one department.
 */
package com.lanrelor.rubik.doctor.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;

/**
 * Pages the doctors of one department (Z010002, "depart_id") into a DoctorListActivity or a
 * DoctorListFragment.
 */
public class DoctorListTask extends PagedListTask<ListItemDoctor> {

    public DoctorListTask(Activity activity, Object target) {
        super(activity, target, "Z010002", ListItemDoctor.class);
    }

    /**
     * The department id is sent as depart_id. Call before the first request. Returns the task for
     * chaining.
     */
    public DoctorListTask setClassId(long classId) {
        appHttpPageRequest.add("depart_id", classId);
        return this;
    }
}
