/*
 * Loads the details of one registration record for a UserRegisterDetailActivity. setClass adds the
 * record id and requestIndex sends one non-paged request. parse sets the activity's phone and
 * order id before building a RegisterResult, and result passes that to onLoadFinish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Description:预约挂号记录详情
 */
public class UserRegisterHistoryDetailTask extends
		RequestCallBackAdapter<RegisterResult> implements ListPagerRequestListener {
	private AppHttpRequest<RegisterResult> appHttpPageRequest;

	public UserRegisterHistoryDetailTask(Activity context, Object target) {
		super(context, target);
		appHttpPageRequest = new AppHttpRequest<RegisterResult>(context,
				this);
		appHttpPageRequest.setApiName("G001010");
	}

	/**
	 * Adds id to the request and returns this, so the call can be chained before requestIndex.
	 */
	public UserRegisterHistoryDetailTask setClass(long id) {
		appHttpPageRequest.add("id", id);
		return this;
	}

	@Override
	public int getSuccess() {
		return 0;
	}

	@Override
	public int getError() {
		return -1;
	}

	@Override
	public void requestIndex() {
		appHttpPageRequest.request();
	}

	/**
	 * Paging is not used here: requestNext is a no-op and hasMore is always false.
	 */
	@Override
	public void requestNext() {
	}

	@Override
	public boolean hasMore() {
		return false;
	}

    @Override
	public void result(RegisterResult t) {
		UserRegisterDetailActivity a = (UserRegisterDetailActivity) getListener();
		a.onLoadFinish(t);
	};

	@Override
	public RegisterResult parse(JSONObject result)
			throws AppPaserException {
		// parse works on the activity directly, so the listener must be a
		// UserRegisterDetailActivity or the cast throws. A reply without "id" sets an empty order
		// id.
		UserRegisterDetailActivity a = (UserRegisterDetailActivity) getListener();
		a.setPhone(AppConfig.getInstance(a).getUserName());
		a.setOrderId(result.optString("id"));
		return new RegisterResult(result);
	}
}
