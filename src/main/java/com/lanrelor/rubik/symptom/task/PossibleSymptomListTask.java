package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged list of the symptoms of one body area (Z005002, class_id).
 */
public class PossibleSymptomListTask extends RequestCallBackAdapter<ArrayList<ListItemPossibleSymptomModel>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>> appHttpPageRequest;

	public PossibleSymptomListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemPossibleSymptomModel>>(activity, this);
		appHttpPageRequest.setApiName("Z005002");
	}

	public PossibleSymptomListTask setClassId(long classId) {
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
	public void result(ArrayList<ListItemPossibleSymptomModel> result) {
		PagedItemFragment<ListItemPossibleSymptomModel> f = getListener();
		f.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemPossibleSymptomModel> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemPossibleSymptomModel>(), object.optJSONArray("list"), ListItemPossibleSymptomModel.class);
	}
}
