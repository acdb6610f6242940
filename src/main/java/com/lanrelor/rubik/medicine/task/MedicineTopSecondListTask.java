/*
 * Loads a paged list of medicine items for one class from the "Z008006" API and passes each parsed
 * page to a MedicineTopListFragment. The constructor builds the page request with this object as
 * its callback. setClassId adds the class filter, requestIndex and requestNext drive the paging,
 * and hasMore reports whether more pages remain. parse turns each response's "list" array into
 * ListItemMedicineModel objects, and result delivers them.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.activity.bycommon.MedicineTopListFragment;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class MedicineTopSecondListTask extends RequestCallBackAdapter<ArrayList<ListItemMedicineModel>> implements ListPagerRequestListener {
    private AppHttpPageRequest<ArrayList<ListItemMedicineModel>> appHttpPageRequest;

    public MedicineTopSecondListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemMedicineModel>>(activity, this);
        appHttpPageRequest.setApiName("Z008006");
    }

    /**
     * Call this before requestIndex, because the id is added as a "class_id" parameter on the
     * shared page request; it returns this so calls can be chained.
     */
    public MedicineTopSecondListTask setClassId(long id) {
        appHttpPageRequest.add("class_id", id);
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
    public void result(ArrayList<ListItemMedicineModel> t) {
        // The listener must be a MedicineTopListFragment, or this cast throws ClassCastException.
        MedicineTopListFragment f = (MedicineTopListFragment)getListener();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemMedicineModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray gives null when "list" is missing or is not an array; a new list is built
        // for every response.
        JSONArray list = obj.optJSONArray("list");
        ArrayList<ListItemMedicineModel> datas = new ArrayList<>();


        ParseUtil.parseList(datas, list, ListItemMedicineModel.class);

        return datas;
    }

}
