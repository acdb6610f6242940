/*
 * Only names the API and the row model for the shared paged list; no request parameters are added.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

/**
 * The classes of common medicines (Z008009).
 */
public class MedicineTopListTask extends PagedListTask<ListItemMedicineModel> {

    public MedicineTopListTask(Activity activity, Object target) {
        super(activity, target, "Z008009", ListItemMedicineModel.class);
    }
}
