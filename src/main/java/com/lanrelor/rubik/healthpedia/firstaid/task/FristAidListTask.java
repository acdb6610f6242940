package com.lanrelor.rubik.healthpedia.firstaid.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged list of the first aid entries (Z001010); with a keyword only those whose name holds it.
 */
public class FristAidListTask extends RequestCallBackAdapter<ArrayList<ListItemFristAid>> implements ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemFristAid>> appHttpPageRequest;

	public FristAidListTask(Activity activity, Object target) {
		super(activity, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemFristAid>>(activity, this);
		appHttpPageRequest.setApiName("Z001010");
	}

	public FristAidListTask setKeyword(String keyword) {
		appHttpPageRequest.add("keyword", keyword);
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
	public void result(ArrayList<ListItemFristAid> result) {
		PagedItemFragment<ListItemFristAid> f = getListener();
		f.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemFristAid> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemFristAid>(), object.optJSONArray("list"), ListItemFristAid.class);
	}
}
