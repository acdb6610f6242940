/*
 * Reuses ListFloorTask's paging and header logic with the search API and building-qualified
 * headers, adding only the keyword parameter.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

/**
 * Pages the departments of all buildings whose name holds the keyword (Z009004, "keyword") into a
 * ListFloorFacultyFragment, under a header for each building and floor.
 */
public class ListFloorSearchTask extends ListFloorTask {

    public ListFloorSearchTask(Activity activity, Object target) {
        super(activity, target, "Z009004", true);
    }

    public ListFloorSearchTask setKeyword(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        return this;
    }
}
