/*
 * Searches vaccines by keyword through a paged request and sends each page of results to a
 * VaccineSearchFragment. setKeyword adds the keyword parameter. requestIndex starts from the first
 * page, requestNext fetches the next one, and hasMore reports whether the paged request has
 * reached its end. Each response's "list" array is parsed into ListItemVaccineModel items.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class VaccineSearchListTask extends RequestCallBackAdapter<ArrayList<ListItemVaccineModel>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemVaccineModel>> appHttpPageRequest;

	public VaccineSearchListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccineModel>>(activity, this);
		appHttpPageRequest.setApiName("Z001007");
	}

	/**
	 * Adds the "keyword" parameter and returns this. It should be set before requestIndex so the
	 * first page is filtered.
	 */
	public VaccineSearchListTask setKeyword(String keyword) {
		appHttpPageRequest.add("keyword", keyword);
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
		// Starts paging again from the first page. requestNext then continues from there.
		appHttpPageRequest.requestInit();
	}

	@Override
	public void requestNext() {
		appHttpPageRequest.request();
	}

	@Override
	public boolean hasMore() {
		// True until the paged request marks itself ended.
		return !appHttpPageRequest.isEnd();
	}

	@Override
	public void result(ArrayList<ListItemVaccineModel> t) {
		// The listener must be a VaccineSearchFragment, or the cast throws ClassCastException.
		VaccineSearchFragment f= (VaccineSearchFragment) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ListItemVaccineModel> parse(JSONObject object)
			throws AppPaserException {
		JSONArray array=object.optJSONArray("list");
		ArrayList<ListItemVaccineModel> models=new ArrayList<ListItemVaccineModel>();
		// Fills the list with one ListItemVaccineModel for each entry in the response's "list"
		// array.
		ParseUtil.parseList(models, array, ListItemVaccineModel.class);
		return models;
	}

}
