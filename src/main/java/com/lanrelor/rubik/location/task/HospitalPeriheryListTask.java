/*
 * Configures the paged nearby-places request. setParams adds the centre point and the category,
 * while setFlag alone adds only the category; each returns the task so the calls can chain.
 */
package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.disease.task.PagedListTask;
import com.lanrelor.rubik.location.model.ListItemHospitalPeriheryModel;

/**
 * Pages the places of one category (Z009002, "type": 1 medicine store, 2 hotel, 3 bank, 4 station)
 * near a point ("longitude", "latitude"), nearest first, into a HospitalperiheryFragment.
 */
public class HospitalPeriheryListTask extends PagedListTask<ListItemHospitalPeriheryModel> {

    public HospitalPeriheryListTask(Activity activity, Object target) {
        super(activity, target, "Z009002", ListItemHospitalPeriheryModel.class);
    }

    public HospitalPeriheryListTask setParams(int flag, double longitude, double latitude) {
        appHttpPageRequest.add("longitude", longitude);
        appHttpPageRequest.add("latitude", latitude);
        // The category goes through setFlag, so both paths write the same "type" key.
        return setFlag(flag);
    }

    public HospitalPeriheryListTask setFlag(int flag) {
        appHttpPageRequest.add("type", flag);
        return this;
    }
}
