/*
 * Fetches the pending-payment list through API CF001006 and hands its fee items to the screen.
 * Callers set orgId, careCard and regiNum with setQueryParams, then page through the
 * ListPagerRequestListener methods, which all fire the same listRequest. The reply goes through
 * parse into a ListItemNotPayMainFeeModel, and result passes it to deliverResult, which forwards
 * only its feeList.
 */
package com.lanrelor.rubik.report.pinghu.task;

import android.app.Activity;

import com.lanrelor.rubik.report.NotPayListActivity;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayMainFeeModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 调用CF001006获取待缴费信息
 */
public class NoPayListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    AppHttpPageRequest<ListItemNotPayMainFeeModel> listRequest;

    public NoPayListTask(Activity activity, Object listener) {
        super(activity, listener);
        listRequest = new AppHttpPageRequest<ListItemNotPayMainFeeModel>(activity, this);
        listRequest.setApiName("CF001006");
    }

    /**
     * Returns this so the setter can be chained straight after the constructor.
     */
    public NoPayListTask setQueryParams(String orgId, String careCard, String regiNum) {
        listRequest.add("orgId", orgId);
        listRequest.add("careCard", careCard);
        listRequest.add("regiNum", regiNum);
        return this;
    }

    @Override
    public Object parse(JSONObject response) {
        return parseResult(response);
    }

    @Override
    public void result(Object data) {
        // Relies on parse having built a ListItemNotPayMainFeeModel.
        deliverResult((ListItemNotPayMainFeeModel) data);
    }


    /**
     * Any listener that is not a NotPayListActivity, null included, gets nothing, and recordId and
     * totalMoney are dropped here.
     */
    public void deliverResult(ListItemNotPayMainFeeModel result) {
        if (listener instanceof NotPayListActivity) {
            ((NotPayListActivity) listener).onLoadFinish(result.feeList);
        }
    }

    public ListItemNotPayMainFeeModel parseResult(JSONObject response) {
        return new ListItemNotPayMainFeeModel(response);
    }

    @Override
    public void requestNext() {
        listRequest.request();
    }

    /**
     * Same call as requestNext; this class keeps no page number of its own.
     */
    @Override
    public void requestIndex() {
        listRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !listRequest.isEnd();
    }
}
