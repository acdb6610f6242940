/*
 * Displays one article. The title and date come at once from the list item passed in, while the
 * image and the HTML body arrive later from ArticleDetailTask through onLoadFinish. getLoadViewId
 * and getContentViewId give the base class the ids of the loading view and the content view. The
 * list item survives recreation in the saved bundle, and onCreate must have it before the request
 * starts, because the request is keyed by its articleId.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import com.lanrelor.rubik.medicine.task.ArticleDetailTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ListItemActicleModel;

/**
 * 文章详情
 */
public class ArticleDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {
    ListItemActicleModel listItem;
    TextView titleView;
    TextView dateView;
    TextView fromView;
    NetworkedCacheableImageView photoView;
    TextView bodyView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_medicine_detail);

        BK.bind(this);

        // Views are looked up before loadData because loadData writes the title, date and source
        // into them.
        initViews();
        loadData(savedInstanceState);
        new HeaderView(this).setTitle(R.string.medicine_detail_title_1);

        // listItem was set by loadData just above; if the launching Intent had no "list_item"
        // extra, listItem is null and this dereference throws.
        new ArticleDetailTask(this, this).setId(listItem.articleId).request();
    }


    private void initViews() {
        titleView = (TextView) BK.findView(this, R.id.article_detail_title);
        dateView = (TextView) BK.findView(this, R.id.article_detail_date);
        photoView = (NetworkedCacheableImageView) BK.findView(this, R.id.article_photo);
        bodyView = (TextView) BK.findView(this, R.id.article_body);
        fromView = (TextView) BK.findView(this, R.id.article_detail_from);
        // Tapping the source line hands a fixed web address to the system with ACTION_VIEW,
        // leaving the choice of app to Android.
        fromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://health-app.example/client.apk");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
    }

    private void loadData(Bundle savedInstanceState) {
        // A fresh start takes the item from the "list_item" extra, and a recreated one takes it
        // from the "listItem" key written by onSaveInstanceState, so the two keys are separate.
        if (savedInstanceState == null) {
            listItem = (ListItemActicleModel) getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            listItem = savedInstanceState.getParcelable("listItem");
        }
        titleView.setText(listItem.title);
        dateView.setText(listItem.date);
        fromView.setText(R.string.article_source);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // Stored under "listItem", the key that loadData reads back on restore.
        outState.putParcelable("listItem", listItem);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.article_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.article_detail_scroll;
    }

    @Override
    public void onLoadFinish(ArticleDetailModel result) {
        photoView.loadImage(result.imageUrl, new PicassoBitmapOptions(photoView).b(R.drawable.res_bg_article_default_big), null);
        // The body is HTML markup, so Html.fromHtml converts it to styled text before it is set.
        bodyView.setText(Html.fromHtml(result.content));
        if (result.extra != null) {

        }
    }
}
