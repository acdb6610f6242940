/*
 * Wraps one transit step, or marks the start or end of the list, as a row whose fixed view type
 * chooses its layout in the route adapter.
 */
package com.lanrelor.rubik.location.model;

import com.baidu.mapapi.search.route.TransitRouteLine;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * A row of the transit route list: the start row (kind 1), the end row (kind 2) or a step;
 * currentSelect marks the step shown on the map.
 */
public class ListItemMapLineBusModel implements MultiTypeViewTypeListener {
    public TransitRouteLine.TransitStep step;
    public boolean currentSelect;
    private final int viewType;

    public ListItemMapLineBusModel(int kind) {
        // Kind 1 gives the start row, type 0. Kind 2, or any other value, gives the end row, type
        // 4, and leaves step null.
        viewType = kind == 1 ? 0 : 4;
    }

    public ListItemMapLineBusModel(TransitRouteLine.TransitStep step) {
        this.step = step;
        viewType = 1;
    }

    /** 0 the start row, 1 a step, 4 the end row. */
    @Override
    public int getViewType() {
        return viewType;
    }
}
