/*
 * Sends API U001014, with no parameters of its own, when request() is called. parse reads the
 * "list" array into FeeInpatientModel objects, and result forwards that list to the listener. The
 * listener given to the constructor must implement OnLoadingDialogListener for this list type,
 * since result casts to it.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.model.FeeInpatientModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The inpatient deposits of the account's cards (U001014).
 */
public class FeeInpatientTask extends RequestCallBackAdapter<List<FeeInpatientModel>> {

	private AppHttpRequest<List<FeeInpatientModel>> request;

	public FeeInpatientTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<List<FeeInpatientModel>>(activity, this);
		request.setApiName("U001014");
	}

	public void request() {
		request.request();
	}

	@Override
	public List<FeeInpatientModel> parse(JSONObject json) {
		return ParseUtil.parseList(new ArrayList<FeeInpatientModel>(), json.optJSONArray("list"), FeeInpatientModel.class);
	}

	@Override
	public void result(List<FeeInpatientModel> list) {
		this.<OnLoadingDialogListener<List<FeeInpatientModel>>>getListener().onLoadFinish(list);
	}
}
