/*
 * Immutable result message for the periphery list. It is built either as a bare status with an
 * item flag or as one category's page of places.
 */
package com.lanrelor.rubik.location.event;

import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;

import java.util.List;

/**
 * Posted on the bus by HospitalperiheryFragment: either the end of a request (status = the
 * message code, hasItems = whether the list has rows) or a page of places of one category (status
 * 0, items, type 1 to 4).
 */
public class HospitalPeriheryEvent {
    public final int status;
    public final boolean hasItems;
    public final List<ListItemHospitalPeriheryModel> items;
    public final int type;

    public HospitalPeriheryEvent(boolean hasItems, int status) {
        this.hasItems = hasItems;
        this.status = status;
        // This form carries no list: items is null and type is 0, which lies outside the category
        // range 1 to 4.
        this.items = null;
        this.type = 0;
    }

    public HospitalPeriheryEvent(List<ListItemHospitalPeriheryModel> items, int type) {
        this.items = items;
        this.type = type;
        this.status = 0;
        // A null page and an empty page both give hasItems false.
        this.hasItems = items != null && !items.isEmpty();
    }
}
