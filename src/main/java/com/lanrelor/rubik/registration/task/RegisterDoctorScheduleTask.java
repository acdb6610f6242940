/*
 * Fetches a doctor's schedule list in pages and hands each parsed page to a
 * RegisterDoctorScheduleActivity. The constructor fixes the API name and setParams adds the doctor
 * and department ids. The ListPagerRequestListener methods drive the page request, and each reply
 * passes through parse into a list and then through result to the activity's onLoadFinish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDoctorScheduleActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDoctorSchedule;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Description: 获取门诊医生排班信息list
 */
public class RegisterDoctorScheduleTask extends
		RequestCallBackAdapter<ArrayList<ListItemRegisterDoctorSchedule>>
		implements ListPagerRequestListener {
	/**
	 * Created once in the constructor, so setParams and all three pager methods act on this same
	 * request object.
	 */
	private AppHttpPageRequest<ArrayList<ListItemRegisterDoctorSchedule>> request;

	public RegisterDoctorScheduleTask(Activity context, Object target) {
		super(context, target);
		request = new AppHttpPageRequest<ArrayList<ListItemRegisterDoctorSchedule>>(
				context, this);
		request.setApiName("G002005");
	}

	public void setParams(String doctorId, String dept_id) {

		request.add("doct_id", doctorId);
		request.add("dept_id", dept_id);
	}

	public int getSuccess() {
		return 0;
	}

	public int getError() {
		return -1;
	}

	public void result(ArrayList<ListItemRegisterDoctorSchedule> t) {
		// Throws ClassCastException if the listener is not a RegisterDoctorScheduleActivity.
		RegisterDoctorScheduleActivity f = (RegisterDoctorScheduleActivity) getListener();
		f.onLoadFinish(t);
	}

	@Override
	public ArrayList<ListItemRegisterDoctorSchedule> parse(JSONObject result)
			throws AppPaserException {
		// optJSONArray yields null when "list" is missing or not an array, but the method still
		// returns the new, non-null list created below.
		JSONArray list = result.optJSONArray("list");
		ArrayList<ListItemRegisterDoctorSchedule> datas = new ArrayList<ListItemRegisterDoctorSchedule>();
		ParseUtil.parseList(datas, list, ListItemRegisterDoctorSchedule.class);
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
		// Inverts isEnd, so hasMore stays true until the request reports its end.
		return !request.isEnd();
	}

}
