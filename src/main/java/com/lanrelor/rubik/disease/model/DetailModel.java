/*
 * One row of a detail list. getViewType tells the adapter which layout to use.
 */
package com.lanrelor.rubik.disease.model;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * A row of a detail page (the disease and the medicine DetailAdapter): view type 0 shows title (a
 * label), type 1 the content.
 */
public class DetailModel implements MultiTypeViewTypeListener {
    public String title;
    public String content;
    public int viewType;

    /**
     * Returns content as it stands. Title rows built by DetailTask leave it null.
     */
    public CharSequence getContent() {
        return content;
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
