/*
 * Loads the assay report list from API C010001 for a care card and name, page by page. setFilter
 * puts both values on the one request that requestIndex and requestNext send, parse turns the
 * reply's "list" array into AssayListItemMode items, and result passes them to the listener's
 * onLoadFinish.
 */
package com.lanrelor.rubik.report.task;

import android.app.Activity;

import com.lanrelor.rubik.report.ReportAssayListFragment;
import com.lanrelor.rubik.report.model.AssayListItemMode;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class AssayListTask extends RequestCallBackAdapter implements ListPagerRequestListener{

    /**
     * Built once in the constructor and reused for every page request.
     */
    private AppHttpPageRequest<ArrayList<AssayListItemMode>> request;

    public AssayListTask(Activity activity, Object listener){
        super(activity,listener);
        request = new AppHttpPageRequest<>(activity, this);
        request.setApiName("C010001");
    }

    /**
     * Adds the filter to the shared request; call it before requestIndex.
     */
    public void setFilter(String careCard, String name){
        request.add("careCard", careCard);
        request.add("name", name);
    }

    @Override
    public Object parse(JSONObject response) {
        return parseList(response);
    }

    @Override
    public void result(Object data) {
        // The cast is unchecked; it holds because parse always returns this list type.
        showAssayList((ArrayList<AssayListItemMode>)data);
    }

    /**
     * The listener is cast to ReportAssayListFragment without a check, so passing any other
     * listener type makes this throw ClassCastException.
     */
    public void showAssayList(ArrayList<AssayListItemMode> list){
        ((ReportAssayListFragment)getListener()).onLoadFinish(list);
    }


    /**
     * Starts from a fresh list on each response, so items are not carried over between pages here.
     */
    public ArrayList<AssayListItemMode> parseList(JSONObject response){
        return ParseUtil.parseList(
                new  ArrayList<AssayListItemMode>(),
                response.optJSONArray("list"), AssayListItemMode.class);
    }

    @Override
    public void requestNext() {
        request.request();
    }

    @Override
    public void requestIndex() {
        request.request();
    }

    @Override
    public boolean hasMore() {
        return !request.isEnd();
    }
}
