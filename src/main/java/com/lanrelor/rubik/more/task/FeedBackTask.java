/*
 * Sends one feedback message through the "Z011001" API and closes the calling activity when the
 * request returns. The constructor creates the request with this object as its callback. setClass
 * adds the form fields and requestIndex sends them, so setClass must be called before
 * requestIndex. The list-pager methods report a single page with nothing more to load, and the
 * parsed reply body is ignored.
 */
package com.lanrelor.rubik.more.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.zalvizo.rubik.more.R;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class FeedBackTask extends RequestCallBackAdapter<String> implements ListPagerRequestListener {

    private AppHttpRequest<String> appHttpPageRequest;

    public FeedBackTask(Activity activity, Object listener) {

        super(activity, listener);
        appHttpPageRequest = new AppHttpRequest<String>(activity, this);
        appHttpPageRequest.setApiName("Z011001");
    }

    public FeedBackTask setClass(String p, String c) {
        // The content field is the user's text followed by a formatted string resource filled with
        // the app's label and AppContext.mVersion, so each message carries the app name and
        // version along with it.
        appHttpPageRequest.add("content", p + AppContext.getInstance().getString(R.string.more_feedback_temp, AppContext.getInstance().getApplicationInfo().loadLabel(AppContext.getInstance().getPackageManager()).toString(), AppContext.mVersion));
        appHttpPageRequest.add("contact_way", c);
        return this;
    }

    @Override
    public int getSuccess() {
        return R.string.more_feedback_3;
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
    public void result(String t) {
        // On success the activity passed to the constructor is finished; the string produced by
        // parse is not looked at.
        activity.finish();
    }

    @Override
    public String parse(JSONObject jsonObject) throws AppPaserException {
        return "";
    }
}
