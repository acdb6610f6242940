package com.lanrelor.rubik.location.task;

import android.app.Activity;

import com.lanrelor.rubik.location.ListFloorFacultyFragment;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import java.util.List;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Pages the departments of one building (Z009003, "floor_id") into a ListFloorFacultyFragment,
 * under a header for each floor.
 */
public class ListFloorTask extends RequestCallBackAdapter<List<ListItemFloorFacultyModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<List<ListItemFloorFacultyModel>> appHttpPageRequest;
    /**
     * The last header of the pages parsed so far, so that a page does not repeat it.
     */
    private String lastHeader;

    public ListFloorTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<List<ListItemFloorFacultyModel>>(activity, this);
        appHttpPageRequest.setApiName("Z009003");
    }

    public ListFloorTask setFloorId(long floorId) {
        appHttpPageRequest.add("floor_id", floorId);
        return this;
    }

    @Override
    public int getSuccess() {
        return 0;
    }

    @Override
    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
        lastHeader = null;
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(List<ListItemFloorFacultyModel> result) {
        ListFloorFacultyFragment fragment = getListener();
        fragment.onLoadFinish(result);
    }

    @Override
    public List<ListItemFloorFacultyModel> parse(JSONObject jsonObject) throws AppPaserException {
        List<ListItemFloorFacultyModel> rows = ListItemFloorFacultyModel.parse(jsonObject.optJSONArray("list"), false, lastHeader);
        for (ListItemFloorFacultyModel row : rows) {
            if (row.viewType == 0) lastHeader = row.name;
        }
        return rows;
    }
}
