/*
 * Owns one request for an article. setId adds the id and request sends it. parse reads the article
 * object, and result passes the model to the listener given at construction.
 */
package com.lanrelor.rubik.medicine.task;

import android.app.Activity;

import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.RequestCallBackAdapter;

/**
 * One article's page (Z008015, id; the reply's "article"), for the listener's onLoadFinish.
 */
public class MedicineNewsDetailTask extends RequestCallBackAdapter<ArticleDetailModel> {

    private AppHttpRequest<ArticleDetailModel> appHttpRequest;

    public MedicineNewsDetailTask(Activity activity, Object listener) {
        super(activity, listener);
        appHttpRequest = new AppHttpRequest<ArticleDetailModel>(activity, this);
        appHttpRequest.setApiName("Z008015");
    }

    public MedicineNewsDetailTask setId(long id) {
        appHttpRequest.add("id", id);
        return this;
    }

    public void request() {
        appHttpRequest.request();
    }

    @Override
    public void result(ArticleDetailModel article) {
        // The listener must implement OnLoadingDialogListener, or this assignment fails at run
        // time.
        OnLoadingDialogListener<ArticleDetailModel> screen = getListener();
        screen.onLoadFinish(article);
    }

    @Override
    public ArticleDetailModel parse(JSONObject object) throws AppPaserException {
        JSONObject article = object.optJSONObject("article");
        // A reply without "article" still yields a model, with empty imageUrl and content and a
        // null extra.
        return new ArticleDetailModel(article == null ? new JSONObject() : article);
    }
}
