/*
 * Call setParams before request() so patient_id, card_no and bill_no travel with API U001015.
 * parse builds the FeeDetailModel from the whole answer rather than a nested key. result hands it
 * to the listener, cast as OnLoadingDialogListener.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.model.FeeDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * One outpatient bill with its items (U001015).
 */
public class FeeMZDetailTask extends RequestCallBackAdapter<FeeDetailModel> {

	private AppHttpRequest<FeeDetailModel> request;

	public FeeMZDetailTask(Activity activity, Object listener) {
		super(activity, listener);
		request = new AppHttpRequest<FeeDetailModel>(activity, this);
		request.setApiName("U001015");
	}

	/**
	 * Unlike the setters of some other tasks, this returns void, so it cannot be chained.
	 */
	public void setParams(String patientId, String cardNo, String billNo) {
		request.add("patient_id", patientId);
		request.add("card_no", cardNo);
		request.add("bill_no", billNo);
	}

	public void request() {
		request.request();
	}

	@Override
	public FeeDetailModel parse(JSONObject json) {
		return new FeeDetailModel(json);
	}

	@Override
	public void result(FeeDetailModel model) {
		this.<OnLoadingDialogListener<FeeDetailModel>>getListener().onLoadFinish(model);
	}
}
