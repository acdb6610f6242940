/*
 * Only sets the API name and the row model for the shared paged list task; the class list needs no
 * extra parameters.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

/**
 * The medicine classes (Z008010), each with the relation_id its medicines are asked with.
 */
public class MedicineListTask extends PagedListTask<ListItemMedicineModel> {

    public MedicineListTask(Activity activity, Object target) {
        super(activity, target, "Z008010", ListItemMedicineModel.class);
    }
}
