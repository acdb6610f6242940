package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.model.ListItemBodyModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged list of the body areas (Z005001).
 */
public class BodyListTask extends RequestCallBackAdapter<ArrayList<ListItemBodyModel>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemBodyModel>> appHttpPageRequest;

	public BodyListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemBodyModel>>(activity, this);
		appHttpPageRequest.setApiName("Z005001");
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
	public void result(ArrayList<ListItemBodyModel> result) {
		PagedItemFragment<ListItemBodyModel> f = getListener();
		f.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemBodyModel> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemBodyModel>(), object.optJSONArray("list"), ListItemBodyModel.class);
	}
}
