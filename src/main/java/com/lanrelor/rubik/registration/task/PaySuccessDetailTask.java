/*
 * Fetches the detail of one paid registration record and shows it on a
 * UserRegisterPaySuccessActivity. The API is chosen once at construction from the stored "c_name"
 * config value: empty or missing selects G002020, and anything else selects G001011. setClass adds
 * the record id, then requestIndex sends the one request. parse also pushes values into the
 * activity before the built model reaches result.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;
import android.text.TextUtils;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.UserRegisterPaySuccessActivity;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PaySuccessDetailTask extends RequestCallBackAdapter<UserRegisterDetailModel> implements ListPagerRequestListener {

    private AppHttpRequest<UserRegisterDetailModel> appHttpPageRequest;

    public PaySuccessDetailTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<UserRegisterDetailModel>(activity, this);
        AppConfig config = AppConfig.getInstance(activity);
        // TextUtils.isEmpty treats null and "" alike, so both select G002020.
        if (TextUtils.isEmpty(config.getValue("c_name"))){
            appHttpPageRequest.setApiName("G002020");
        }else {
            appHttpPageRequest.setApiName("G001011");
        }
    }


    /**
     * recordId is added as a long and must be set before requestIndex. Returns this for chaining.
     */
    public PaySuccessDetailTask setClass(long recordId) {
        appHttpPageRequest.add("recordId", recordId);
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

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(UserRegisterDetailModel result) {
        // The listener must be a UserRegisterPaySuccessActivity, or the cast throws
        // ClassCastException.
        UserRegisterPaySuccessActivity paySuccessActivity = (UserRegisterPaySuccessActivity) getListener();
        paySuccessActivity.onLoadFinish(result);
    }

    @Override
    public UserRegisterDetailModel parse(JSONObject jsonObject) throws AppPaserException {
        // The phone given to the activity is the stored user name from AppConfig, not the
        // response's "phone" key. The order id set here comes from the response's "id" key, while
        // the model's own orderId field is read from "orderId".
        UserRegisterPaySuccessActivity paySuccessActivity = (UserRegisterPaySuccessActivity) getListener();
        paySuccessActivity.setPhone(AppConfig.getInstance(paySuccessActivity).getUserName());
        paySuccessActivity.setOrderId(jsonObject.optString("id"));
        UserRegisterDetailModel registerBookHistoryModel = new UserRegisterDetailModel(jsonObject);
        return registerBookHistoryModel;
    }
}
