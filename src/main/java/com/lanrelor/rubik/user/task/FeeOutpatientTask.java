/*
 * Sends API U001013, with no parameters of its own, when request() is called. parse turns the
 * "list" array into FeeOutpatientModel objects, and result passes them on. The listener must
 * implement OnLoadingDialogListener for this list type, because result casts it.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.model.FeeOutpatientModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The outpatient bills of the account's cards (U001013).
 */
public class FeeOutpatientTask extends RequestCallBackAdapter<List<FeeOutpatientModel>> {

	private AppHttpRequest<List<FeeOutpatientModel>> request;

	public FeeOutpatientTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<List<FeeOutpatientModel>>(activity, this);
		request.setApiName("U001013");
	}

	public void request() {
		request.request();
	}

	@Override
	public List<FeeOutpatientModel> parse(JSONObject json) {
		return ParseUtil.parseList(new ArrayList<FeeOutpatientModel>(), json.optJSONArray("list"), FeeOutpatientModel.class);
	}

	@Override
	public void result(List<FeeOutpatientModel> list) {
		this.<OnLoadingDialogListener<List<FeeOutpatientModel>>>getListener().onLoadFinish(list);
	}
}
