/*
 * Fetches one vaccine's details from a single request and turns the "bacterin" object into label
 * and value rows for a DetailFragment. The caller builds the task, sets the id with setClass, then
 * calls requestIndex. The response passes through parse and then result, which hands the rows to
 * the fragment. There is no paging: requestNext does nothing and hasMore is always false.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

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

public class VaccineDetailTask extends RequestCallBackAdapter<ArrayList<DetailModel>> implements ListPagerRequestListener {

	/**
	 * A single, non-paged request that is created with the task and reused by every requestIndex
	 * call.
	 */
	private AppHttpRequest<ArrayList<DetailModel>> appHttpPageRequest;

	public VaccineDetailTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpRequest<ArrayList<DetailModel>>(activity, this);
		// The request is named by this fixed api string, and setClass adds the id parameter to it.
		appHttpPageRequest.setApiName("Z001009");
	}

	/**
	 * Adds the "id" parameter and returns this, so the call can be chained before requestIndex.
	 */
	public VaccineDetailTask setClass(long id) {
		appHttpPageRequest.add("id", id);
		return this;
	}

	/**
	 * Fixed code returned to the base adapter, paired with getError's -1.
	 */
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
		// Sends the one request, and each call fetches the whole detail again.
		appHttpPageRequest.request();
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
		// The listener must be a DetailFragment, or the cast throws ClassCastException.
		DetailFragment f= (DetailFragment) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<DetailModel> parse(JSONObject object)
			throws AppPaserException {
		// All eight fields are read from the nested "bacterin" object, not from the top level of
		// the response.
		JSONObject drug=object.optJSONObject("bacterin");
		ArrayList<DetailModel> models =new ArrayList<DetailModel>();
		// The call order sets the on-screen row order: name first, memo last, each label directly
		// above its value.
		parse(R.string.vaccine_name, drug, "name", models);
		parse(R.string.vaccine_bacterin_alphabet, drug, "bacterin_alphabet", models);
		parse(R.string.vaccine_prophylaxis_disease, drug, "prophylaxis_disease", models);
		parse(R.string.vaccine_inoculation_position, drug, "inoculation_position", models);
		parse(R.string.vaccine_inoculation_way, drug, "inoculation_way", models);
		parse(R.string.vaccine_inoculation_count, drug, "inoculation_count", models);
		parse(R.string.vaccine_inoculation_dosage_count, drug, "inoculation_dosage_count", models);
		parse(R.string.vaccine_memo, drug, "memo", models);
		return models;
	}

	/**
	 * Adds two rows per field: a label row, then a value row with contentType 1. Eight fields give
	 * sixteen rows, and nothing is added while activity is null.
	 */
	private void parse(int resid, JSONObject object, String key,
			ArrayList<DetailModel> models) {
		if (activity == null) {
			return;
		}
		DetailModel detailModel =new DetailModel();
		detailModel.text = activity.getString(resid);
		models.add(detailModel);

		detailModel =new DetailModel();
		detailModel.contentType = 1;
		// optString returns "" for a missing key, so that case also gets the no-data text.
		String val = object.optString(key);
		if(TextUtils.isEmpty(val)){
			val = activity.getString(R.string.tip_no_data);
		}
		detailModel.text = val;
		models.add(detailModel);
	}

}
