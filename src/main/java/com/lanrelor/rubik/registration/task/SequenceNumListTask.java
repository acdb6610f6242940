/*
 * Loads a paged list of SequenceNumModel entries for a SequenceListFragment. The constructor fixes
 * the API name, and requestIndex, requestNext and hasMore drive the page request. Each reply is
 * parsed from its "list" array and handed to the fragment.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.SequenceListFragment;
import com.lanrelor.rubik.registration.model.SequenceNumModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class SequenceNumListTask extends
		RequestCallBackAdapter<ArrayList<SequenceNumModel>> implements
		ListPagerRequestListener {
	/**
	 * Created once in the constructor, and all three pager methods act on this one object.
	 */
	AppHttpPageRequest<ArrayList<SequenceNumModel>> request;

	public SequenceNumListTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpPageRequest<ArrayList<SequenceNumModel>>(context,
				this);
		request.setApiName("J001001");
	}

	@Override
	public void result(ArrayList<SequenceNumModel> t) {
		// Checks the type first, so a listener that is not a SequenceListFragment is skipped
		// instead of causing a ClassCastException.
		if (listener instanceof SequenceListFragment) {
			((SequenceListFragment) listener).onLoadFinish(t);
		}
	}

	@Override
	public ArrayList<SequenceNumModel> parse(JSONObject result)
			throws AppPaserException {
		ArrayList<SequenceNumModel> resultList = new ArrayList<SequenceNumModel>();
		// A missing "list" makes this null, but the returned list is still the non-null one
		// created above.
		JSONArray list = result.optJSONArray("list");
		ParseUtil.parseList(resultList, list, SequenceNumModel.class);
		return resultList;
	}

	@Override
	public void requestIndex() {
		request.requestInit();
	}

	@Override
	public void requestNext() {
		request.request();
	}

	@Override
	public boolean hasMore() {
		return !request.isEnd();
	}
}
