/*
 * Pages department rows for one building. The last header is carried across pages so the parsed
 * rows read as one continuous list. requestIndex starts a fresh run, and parse both builds the
 * rows and updates that header.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pages the departments of one building (Z009003, "floor_id") into a ListFloorFacultyFragment,
 * under a header for each floor.
 */
public class ListFloorTask extends PagedListTask<ListItemFloorFacultyModel> {

    private final boolean withBuilding;
    /**
     * The last header of the pages parsed so far, so that a page does not repeat it.
     */
    private String lastHeader;

    public ListFloorTask(Activity activity, Object target) {
        this(activity, target, "Z009003", false);
    }

    /**
     * Package-private so that ListFloorSearchTask can choose another API name and
     * building-qualified headers.
     */
    ListFloorTask(Activity activity, Object target, String apiName, boolean withBuilding) {
        super(activity, target, apiName, ListItemFloorFacultyModel.class);
        this.withBuilding = withBuilding;
    }

    public ListFloorTask setFloorId(long floorId) {
        appHttpPageRequest.add("floor_id", floorId);
        return this;
    }

    @Override
    public void requestIndex() {
        // Reset so that the first page of a new run opens with its own header, instead of being
        // matched against the previous run's last one.
        lastHeader = null;
        super.requestIndex();
    }

    @Override
    public ArrayList<ListItemFloorFacultyModel> parse(JSONObject jsonObject) throws AppPaserException {
        ArrayList<ListItemFloorFacultyModel> rows = ListItemFloorFacultyModel.parse(jsonObject.optJSONArray("list"), withBuilding, lastHeader);
        for (ListItemFloorFacultyModel row : rows) {
            // Keeps the last header row of this page. If the page has none, the older value stays:
            // a page holding only 3F departments after a 3F header adds no header.
            if (row.viewType == 0) lastHeader = row.name;
        }
        return rows;
    }
}
