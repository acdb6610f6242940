/*
 * Fetches one assay item and turns it into title and content rows for DetailFragment. setClass
 * adds the id and requestIndex sends the single request. parse builds three title/content pairs
 * from the "assay" object, and result hands the list to the fragment. The detail is not paged:
 * requestNext does nothing and hasMore always reports false.
 */
package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.DetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Loads one assay item (Z001005, "id") as label/value rows for a DetailFragment: description,
 * normal value and clinical meaning.
 */
public class AssayDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

	private AppHttpRequest<ArrayList<DetailModel>> appHttpRequest;

	public AssayDetailTask(Activity activity, Object target) {
		super(activity, target);
		appHttpRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
		appHttpRequest.setApiName("Z001005");
	}

	/**
	 * Returns this so DetailFragment can chain it after the constructor.
	 */
	public AssayDetailTask setClass(long id) {
		appHttpRequest.add("id", id);
		return this;
	}

	@Override
	public void requestIndex() {
		appHttpRequest.request();
	}

	@Override
	public void requestNext() {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

	@Override
	public void result(ArrayList<DetailModel> t) {
		// Assigning to DetailFragment assumes the constructor's target is a DetailFragment, as
		// DetailFragment.createRequest passes itself.
		DetailFragment f = getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<DetailModel> parse(JSONObject object) throws AppPaserException {
		// A missing "assay" object gives null here. The helper then fills every value with the
		// no-data text, so the list always has six rows.
		JSONObject assay = object.optJSONObject("assay");
		ArrayList<DetailModel> models = new ArrayList<DetailModel>();
		parse(R.string.assay_detail_item_description, assay, "description", models);
		parse(R.string.assay_detail_item_item_value, assay, "item_value", models);
		parse(R.string.assay_detail_item_reference, assay, "reference", models);
		return models;
	}

	/**
	 * Adds a title row with the label string and a content row (contentType 1) with the value
	 * under key. When the object is null or the value is empty, the content row gets the
	 * tip_no_data text. optString returns "" for a missing key, which counts as empty.
	 */
	private void parse(int resid, JSONObject object, String key, ArrayList<DetailModel> models) {
		DetailModel title = new DetailModel();
		title.text = activity.getString(resid);
		models.add(title);

		DetailModel content = new DetailModel();
		content.contentType = 1;
		String val = object == null ? null : object.optString(key);
		content.text = TextUtils.isEmpty(val) ? activity.getString(R.string.tip_no_data) : val;
		models.add(content);
	}
}
