/*
 * Fetches a paged doctor schedule list for ToDayDoctorScheduleActivity in one of two modes chosen
 * at construction. A non-null date selects one API and sends that date, while null selects the
 * other API with no date. setParams then adds the organisation, type and department. The pager
 * methods drive the request, and each reply's "list" array is parsed and passed to the activity's
 * onLoadFinish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDepartListActivity;
import com.lanrelor.rubik.registration.ToDayDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ToDayDoctorScheduleModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Description: 医生排班信息
 */

public class ToDayRegisterDoctorScheduleTask extends
		RequestCallBackAdapter<ArrayList<ToDayDoctorScheduleModel>>
		implements ListPagerRequestListener {
	private AppHttpPageRequest<ArrayList<ToDayDoctorScheduleModel>> request;

	public ToDayRegisterDoctorScheduleTask(Activity context, Object target,
			String date) {
		super(context, target);
		request = new AppHttpPageRequest<ArrayList<ToDayDoctorScheduleModel>>(
				context, this);

		// Example: a date string d gives api G002005 plus date=d, while a null date gives api
		// G001005 and no date field.
		if (date != null) {
			request.setApiName("G002005");
			request.add("date", date);
		} else {
			request.setApiName("G001005");
		}
	}

	public void setParams(String doctorId, String dept_id, String docType) {
		// orgId is read from a static field of RegisterDepartListActivity when this runs, so that
		// field must hold the wanted value before setParams is called.
		request.add("orgId", RegisterDepartListActivity.orgId);
		request.add("type", docType);
		request.add("deptId", dept_id);
	}

	public int getSuccess() {
		return 0;
	}

	public int getError() {
		return -1;
	}

	public void result(ArrayList<ToDayDoctorScheduleModel> t) {
		// Throws ClassCastException if the listener is not a ToDayDoctorScheduleActivity.
		ToDayDoctorScheduleActivity f = (ToDayDoctorScheduleActivity) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ToDayDoctorScheduleModel> parse(JSONObject result)
			throws AppPaserException {
		// A missing "list" yields null here, but a new non-null list is still returned.
		JSONArray list = result.optJSONArray("list");
		ArrayList<ToDayDoctorScheduleModel> datas = new ArrayList<ToDayDoctorScheduleModel>();
		ParseUtil.parseList(datas, list, ToDayDoctorScheduleModel.class);
		return datas;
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
