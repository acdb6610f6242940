/*
 * Paged request for the most-read articles, with the period as its "type" parameter.
 */
package com.lanrelor.rubik.article.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;

import zj.health.patient.model.ListItemActicleModel;

/**
 * The articles most read in the period of the type (Z008016, type: 1 this week, 2 this month).
 */
public class ArticleListTask extends PagedListTask<ListItemActicleModel> {

    public ArticleListTask(Activity activity, Object target) {
        super(activity, target, "Z008016", ListItemActicleModel.class);
    }

    /**
     * Call before the first request, as ArticleListFragment does right after construction. Returns
     * the task for chaining.
     */
    public ArticleListTask setType(int type) {
        appHttpPageRequest.add("type", type);
        return this;
    }
}
