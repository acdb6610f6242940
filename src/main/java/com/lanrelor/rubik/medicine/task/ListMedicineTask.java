/*
 * Configures the paged article request for one class. setClassId adds the class parameter and
 * returns the task so the call can chain into the request.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;

import zj.health.patient.model.ListItemActicleModel;

/**
 * The articles of a class (Z008014, class_id; 3: medicine use notes), newest first.
 */
public class ListMedicineTask extends PagedListTask<ListItemActicleModel> {

    public ListMedicineTask(Activity activity, Object target) {
        super(activity, target, "Z008014", ListItemActicleModel.class);
    }

    public ListMedicineTask setClassId(int classId) {
        appHttpPageRequest.add("class_id", classId);
        return this;
    }
}
