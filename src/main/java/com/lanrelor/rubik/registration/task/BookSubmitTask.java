/*
 * Submits a booking to the G002006 API and forwards the parsed RegisterResult to the activity that
 * created the task. Callers add parameters with setParams, then call request. parse wraps the
 * response JSON in a RegisterResult, and result hands that object to
 * BookConfirmActivity.onLoadFinish.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.registration.BookConfirmActivity;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class BookSubmitTask extends RequestCallBackAdapter<RegisterResult> {
    private AppHttpRequest<RegisterResult> request;
    AppConfig config;

    public BookSubmitTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<RegisterResult>(activity, this);
        config = AppConfig.getInstance(activity);
        request.setApiName("G002006");
    }

    /**
     * Adds every map entry to the request under its own key, and a null map adds nothing. It must
     * run before request for the values to be sent.
     */
    public void setParams(Map<String, Object> params) {
        if (params != null) {
            Set<String> keys = params.keySet();
            for (String key : keys) {
                request.add(key, params.get(key));
            }
        }
    }

    public void request() {
        request.request();
    }

    @Override
    public void result(RegisterResult result) {
        ((BookConfirmActivity) activity).onLoadFinish(result);
    }

    @Override
    public RegisterResult parse(JSONObject json) throws AppPaserException {
        RegisterResult registerResult = new RegisterResult(json);
        return registerResult;
    }

}
