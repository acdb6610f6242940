/*
 * Base for one-record detail requests. requestIndex sends the single request, parse turns the
 * reply into alternating title and content rows, and result hands those rows to the target's
 * onLoadFinish. Subclasses supply the api name, the reply key and matching label and field arrays,
 * and add their own parameters before requestIndex.
 */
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
 * One record of the encyclopedia (the reply's object under key; api, key, labels and fields are
 * the subclass's) as rows for a DetailFragment: per label a title row, then a content row with
 * the record's field of the same place (the no-data tip when it is empty).
 */
public class DetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

    /**
     * Protected so subclasses can add parameters, such as the record id, before requestIndex.
     */
    protected final AppHttpRequest<ArrayList<DetailModel>> appHttpRequest;
    private final String key;
    /**
     * labels[i] pairs with fields[i]. fields must be at least as long as labels, or parse throws.
     */
    private final int[] labels;
    private final String[] fields;

    protected DetailTask(Activity activity, Object target, String apiName, String key, int[] labels, String[] fields) {
        super(activity, target);
        this.key = key;
        this.labels = labels;
        this.fields = fields;
        appHttpRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
        appHttpRequest.setApiName(apiName);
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
        // The target given to the constructor must be an OnLoadingDialogListener over
        // List<DetailModel>.
        OnLoadingDialogListener<List<DetailModel>> fragment = getListener();
        fragment.onLoadFinish(rows);
    }

    @Override
    public ArrayList<DetailModel> parse(JSONObject object) throws AppPaserException {
        JSONObject record = object.optJSONObject(key);
        // A reply without the key object gives every content row the no-data tip instead of
        // failing.
        if (record == null) record = new JSONObject();
        ArrayList<DetailModel> rows = new ArrayList<DetailModel>();
        // For 9 labels this yields 18 rows: titles at even indexes, with viewType left at 0, and
        // contents at odd ones.
        for (int i = 0; i < labels.length; i++) {
            DetailModel title = new DetailModel();
            title.title = activity.getString(labels[i]);
            rows.add(title);
            DetailModel content = new DetailModel();
            content.viewType = 1;
            String value = record.optString(fields[i]);
            // optString gives "" for a missing field, which becomes the no-data tip.
            content.content = TextUtils.isEmpty(value) ? activity.getString(R.string.tip_no_data) : value;
            rows.add(content);
        }
        return rows;
    }
}
