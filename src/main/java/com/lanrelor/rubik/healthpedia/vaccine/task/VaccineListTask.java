/*
 * Loads a paged list of vaccines filtered by scope and a year, month and day, and passes each page
 * to a VaccineFragment. setParams fills the request before paging starts. requestIndex starts from
 * the first page and requestNext fetches the following one. hasMore reads the end flag the paged
 * request keeps. Each response's "list" array is parsed into ListItemVaccineModel items.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class VaccineListTask extends RequestCallBackAdapter<ArrayList<ListItemVaccineModel>> implements ListPagerRequestListener {

	/**
	 * A paged request that keeps the paging position and end flag between requestIndex and
	 * requestNext calls.
	 */
	private AppHttpPageRequest<ArrayList<ListItemVaccineModel>> appHttpPageRequest;

	public VaccineListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccineModel>>(activity, this);
		appHttpPageRequest.setApiName("Z001008");
	}

	/**
	 * Adds all four date and scope parameters and returns this for chaining. Call it before
	 * requestIndex so the first page uses them.
	 */
	public VaccineListTask setParams(long scope, long year, long month, long day) {
		appHttpPageRequest.add("scope", scope);
		appHttpPageRequest.add("year", year);
		appHttpPageRequest.add("month", month);
		appHttpPageRequest.add("day", day);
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
		// requestInit starts the paging again from the first page. requestNext only continues from
		// where the last request stopped.
		appHttpPageRequest.requestInit();
	}

	@Override
	public void requestNext() {
		appHttpPageRequest.request();
	}

	@Override
	public boolean hasMore() {
		// Inverts the request's end flag, so the list stops asking for pages once the last page
		// has arrived.
		return !appHttpPageRequest.isEnd();
	}

	@Override
	public void result(ArrayList<ListItemVaccineModel> t) {
		// The listener must be a VaccineFragment, or the cast throws ClassCastException.
		VaccineFragment f= (VaccineFragment) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ListItemVaccineModel> parse(JSONObject object)
			throws AppPaserException {
		JSONArray array=object.optJSONArray("list");
		ArrayList<ListItemVaccineModel> models=new ArrayList<ListItemVaccineModel>();
		// ParseUtil fills models with one ListItemVaccineModel for each entry of the "list" array.
		ParseUtil.parseList(models, array, ListItemVaccineModel.class);
		return models;
	}

}
