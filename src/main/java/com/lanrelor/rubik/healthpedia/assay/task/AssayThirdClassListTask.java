package com.lanrelor.rubik.healthpedia.assay.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged list of the assay items of a second-level class (Z001003).
 */
public class AssayThirdClassListTask extends RequestCallBackAdapter<ArrayList<ListItemAssayModel>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemAssayModel>> appHttpPageRequest;

	public AssayThirdClassListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemAssayModel>>(activity, this);
		appHttpPageRequest.setApiName("Z001003");
	}

	public AssayThirdClassListTask setClassId(long classId) {
		appHttpPageRequest.add("class_id", classId);
		return this;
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
	public void result(ArrayList<ListItemAssayModel> result) {
		PagedItemFragment<ListItemAssayModel> f = getListener();
		f.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemAssayModel> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemAssayModel>(), object.optJSONArray("list"), ListItemAssayModel.class);
	}
}
