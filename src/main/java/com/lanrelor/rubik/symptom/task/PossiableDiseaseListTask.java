package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged list of the diseases that fit the chosen symptoms and answer options (Z005004), most
 * likely first.
 */
public class PossiableDiseaseListTask extends RequestCallBackAdapter<ArrayList<ListItemDiseaseModel>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemDiseaseModel>> appHttpPageRequest;

	public PossiableDiseaseListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemDiseaseModel>>(activity, this);
		appHttpPageRequest.setApiName("Z005004");
	}

	/**
	 * Both are JSON array strings of ids.
	 */
	public PossiableDiseaseListTask setIds(String symptomIds, String questionOptionIds) {
		appHttpPageRequest.add("symptom_id_list", symptomIds);
		appHttpPageRequest.add("question_option_id_list", questionOptionIds);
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
	public void result(ArrayList<ListItemDiseaseModel> result) {
		PagedItemFragment<ListItemDiseaseModel> f = getListener();
		f.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemDiseaseModel> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemDiseaseModel>(), object.optJSONArray("list"), ListItemDiseaseModel.class);
	}
}
