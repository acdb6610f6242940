package com.lanrelor.rubik.disease.task;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * One disease (Z008008, id; the reply's "disease") as label and content rows for DetailFragment.
 */
public class DiseaseDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    private AppHttpRequest<ArrayList<DetailModel>> appHttpRequest;

    public DiseaseDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        appHttpRequest.setApiName("Z008008");
    }

    public DiseaseDetailTask setId(long id) {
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
        JSONObject disease = object.optJSONObject("disease");
        if (disease == null) disease = new JSONObject();
        ArrayList<DetailModel> rows = new ArrayList<DetailModel>();
        add(rows, R.string.disease_detail_class_name, disease.optString("class_name"));
        add(rows, R.string.disease_detail_introduction, disease.optString("introduction"));
        add(rows, R.string.disease_detail_reason_description, disease.optString("reason_description"));
        add(rows, R.string.disease_detail_symptom_description, disease.optString("symptom_description"));
        add(rows, R.string.disease_detail_checking, disease.optString("checking"));
        add(rows, R.string.disease_detail_diagnosis, disease.optString("diagnosis"));
        add(rows, R.string.disease_detail_treatment, disease.optString("treatment"));
        add(rows, R.string.disease_detail_prevention, disease.optString("prevention"));
        add(rows, R.string.disease_detail_concurrent, disease.optString("concurrent"));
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
