/*
 * Adds nothing to MedicineNewsDetailTask, so setId and request behave the same under this type.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

/**
 * The article page request of ArticleDetailActivity: the same as MedicineNewsDetailTask's.
 */
public class ArticleDetailTask extends MedicineNewsDetailTask {

    public ArticleDetailTask(Activity activity, Object listener) {
        super(activity, listener);
    }
}
