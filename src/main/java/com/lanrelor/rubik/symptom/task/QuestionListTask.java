/*
 * Makes one request to API Z005003 and hands the parsed question list to the listener. The
 * constructor fixes the API name, setParams adds symptom_id and sex, and request() sends it. The
 * request then calls back parse with the response JSON and result with what parse returned.
 */
package com.lanrelor.rubik.symptom.task;

import android.app.Activity;

import com.lanrelor.rubik.symptom.model.ListItemQuestion;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The follow-up questions of one symptom for the given sex (Z005003), delivered to the listener's
 * onLoadFinish.
 */
public class QuestionListTask extends RequestCallBackAdapter<ArrayList<ListItemQuestion>> {

	/**
	 * Built once in the constructor with this task as its callback. Parameters added by setParams
	 * stay on it until request() sends them.
	 */
	private AppHttpRequest<ArrayList<ListItemQuestion>> appHttpRequest;

	public QuestionListTask(Activity activity, Object listener) {
		super(activity, listener);
		appHttpRequest = new AppHttpRequest<ArrayList<ListItemQuestion>>(activity, this);
		appHttpRequest.setApiName("Z005003");
	}

	/**
	 * @param sex "1" male, "2" female
	 */
	public QuestionListTask setParams(long symptomId, String sex) {
		appHttpRequest.add("symptom_id", symptomId);
		appHttpRequest.add("sex", sex);
		return this;
	}

	public void request() {
		appHttpRequest.request();
	}

	@Override
	public void result(ArrayList<ListItemQuestion> result) {
		OnLoadingDialogListener<ArrayList<ListItemQuestion>> l = getListener();
		l.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemQuestion> parse(JSONObject object) throws AppPaserException {
		return ParseUtil.parseList(new ArrayList<ListItemQuestion>(), object.optJSONArray("list"), ListItemQuestion.class);
	}
}
