/*
 * Fetches one assay report detail from API C010002 and shows it on the calling activity. The
 * constructor fixes type to 2, setAssayNo adds the report number, and request sends it; the reply
 * becomes an AssayModel that showAssay passes to onLoadFinish.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportPhysicalAssayActivity;
import com.lanrelor.rubik.report.model.AssayModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class PhysicalAssayTask extends RequestCallBackAdapter {
    private AppHttpRequest<AssayModel> request;

    public PhysicalAssayTask(Activity activity, Object listener){
        super(activity,listener);
        request = new AppHttpRequest<>(activity, this);
        request.setApiName("C010002");
        request.add("type", "2");
    }

    public void setAssayNo(String assay_no){
        request.add("assay_no", assay_no);
    }

    public void request() {
        request.request();
    }

    @Override
    public Object parse(JSONObject response) {
        return parseAssay(response);
    }

    @Override
    public void result(Object data) {
        showAssay((AssayModel) data);
    }

    /**
     * Casts the activity, not the listener, so the Activity given to the constructor must be a
     * ReportPhysicalAssayActivity.
     */
    public void showAssay(AssayModel AssayModel){
        ((ReportPhysicalAssayActivity)activity).onLoadFinish(AssayModel);
    }

    public AssayModel parseAssay(JSONObject response){
        return new AssayModel(response);
    }
}
