/*
 * Configures the paged medicine list of one class. setClassAndRelation adds both ids in one call
 * and returns the task for chaining.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

/**
 * The medicines of a class (Z008011, class_id, relation_id).
 */
public class MedicineNextListTask extends PagedListTask<ListItemMedicineModel> {

    public MedicineNextListTask(Activity activity, Object target) {
        super(activity, target, "Z008011", ListItemMedicineModel.class);
    }

    public MedicineNextListTask setClassAndRelation(long classId, long relationId) {
        appHttpPageRequest.add("class_id", classId);
        appHttpPageRequest.add("relation_id", relationId);
        return this;
    }
}
