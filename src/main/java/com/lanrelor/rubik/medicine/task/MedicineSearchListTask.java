/*
 * Configures the paged keyword search over medicines. setKeyword adds the search text and returns
 * the task for chaining.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

/**
 * The medicines whose name holds the keyword (Z008012, keyword).
 */
public class MedicineSearchListTask extends PagedListTask<ListItemMedicineModel> {

    public MedicineSearchListTask(Activity activity, Object target) {
        super(activity, target, "Z008012", ListItemMedicineModel.class);
    }

    public MedicineSearchListTask setKeyword(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        return this;
    }
}
