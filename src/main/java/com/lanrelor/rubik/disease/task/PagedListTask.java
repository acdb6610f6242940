/*
 * Generic paged list request behind the encyclopedia and doctor lists. The list fragment calls
 * requestIndex for the first page and requestNext for later ones, and asks hasMore from the page
 * request's end state. parse builds each page and result hands it to the target.
 */
package com.lanrelor.rubik.disease.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * A paged list request (the api name is the subclass's; used by the encyclopedias, the symptom
 * check and the navigation lists): each page's "list" array, as T built by its JSONObject
 * constructor, goes to the target's onLoadFinish (a list fragment).
 */
public class PagedListTask<T> extends RequestCallBackAdapter<ArrayList<T>> implements ListPagerRequestListener {

    /**
     * Protected so subclasses can add query parameters before the first request.
     */
    protected final AppHttpPageRequest<ArrayList<T>> appHttpPageRequest;
    /**
     * Kept so parse can build items of T at runtime, which the generic type alone cannot do after
     * erasure.
     */
    private final Class<T> type;

    public PagedListTask(Activity activity, Object target, String apiName, Class<T> type) {
        super(activity, target);
        this.type = type;
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<T>>(activity, this);
        appHttpPageRequest.setApiName(apiName);
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<T> list) {
        OnLoadingDialogListener<List<T>> fragment = getListener();
        // The target must be an OnLoadingDialogListener over List<T>. It receives each page's
        // items, not a running total.
        fragment.onLoadFinish(list);
    }

    @Override
    public ArrayList<T> parse(JSONObject object) throws AppPaserException {
        return ParseUtil.parseList(new ArrayList<T>(), object.optJSONArray("list"), type);
    }
}
