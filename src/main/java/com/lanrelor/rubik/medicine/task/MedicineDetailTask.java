package com.lanrelor.rubik.medicine.task;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * One medicine (Z008013, id; the reply's "medicine") as label and content rows for DetailFragment.
 */
public class MedicineDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpRequest;

    public MedicineDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        appHttpRequest.setApiName("Z008013");
    }

    public MedicineDetailTask setId(long id) {
        appHttpRequest.add("id", id);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpRequest.request();
    }

    /**
     * The detail is one reply: there is no next page.
     */
    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArrayList<DetailModel> rows) {
        OnLoadingDialogListener<List<DetailModel>> fragment = getListener();
        fragment.onLoadFinish(rows);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject object) throws AppPaserException {
        JSONObject medicine = object.optJSONObject("medicine");
        if (medicine == null) medicine = new JSONObject();
        ArrayList<DetailModel> rows = new ArrayList<DetailModel>();
        add(rows, R.string.medicine_detail_name, medicine.optString("name"));
        add(rows, R.string.medicine_detail_common_name, medicine.optString("common_name"));
        add(rows, R.string.medicine_detail_component, medicine.optString("component"));
        add(rows, R.string.medicine_detail_indication, medicine.optString("indication"));
        add(rows, R.string.medicine_detail_dosage, medicine.optString("dosage"));
        add(rows, R.string.medicine_detail_adverse_reactions, medicine.optString("adverse_reactions"));
        add(rows, R.string.medicine_detail_contraindications, medicine.optString("contraindications"));
        add(rows, R.string.medicine_detail_precautions, medicine.optString("precautions"));
        add(rows, R.string.medicine_detail_forensic_classification, medicine.optString("forensic_classification"));
        return rows;
    }

    /**
     * A label row, then its content row (the no-data tip when the value is empty).
     */
    private void add(ArrayList<DetailModel> rows, int label, String value) {
        DetailModel title = new DetailModel();
        title.title = activity.getString(label);
        rows.add(title);
        DetailModel content = new DetailModel();
        content.viewType = 1;
        content.content = TextUtils.isEmpty(value) ? activity.getString(R.string.tip_no_data) : value;
        rows.add(content);
    }
}
