/*
 * Callback for a department doctor list: parse turns the reply's "list" array into
 * ListItemRegisterDoctorModel items, and result passes them to a RegisterDoctorListActivity's
 * onLoadFinish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorModel;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * Description: 获取门诊预约挂号科室医生list 请求
 */
public class RegisterDoctorSearchTask extends
		RequestCallBackAdapter<ArrayList<ListItemRegisterDoctorModel>> {
	public RegisterDoctorSearchTask(Activity context, Object target) {
		super(context, target);
	}

	public void setParams(String keyname) {

	}

	public int getSuccess() {
		return 0;
	}

	public int getError() {
		return -1;
	}

	public void result(ArrayList<ListItemRegisterDoctorModel> t) {
		// The cast throws ClassCastException when the listener is any other type, so this task
		// only suits RegisterDoctorListActivity.
		RegisterDoctorListActivity f = (RegisterDoctorListActivity) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ListItemRegisterDoctorModel> parse(JSONObject result)
			throws AppPaserException {
		// A missing or non-array "list" gives null here, yet the method still returns the fresh
		// list it created rather than null.
		JSONArray list = result.optJSONArray("list");
		ArrayList<ListItemRegisterDoctorModel> datas = new ArrayList<ListItemRegisterDoctorModel>();
		ParseUtil.parseList(datas, list, ListItemRegisterDoctorModel.class);
		return datas;
	}
}
