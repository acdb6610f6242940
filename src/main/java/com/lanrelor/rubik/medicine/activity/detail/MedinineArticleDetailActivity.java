/*
 * Shows one article. The title and date come at once from the list item passed in, while the body
 * is fetched by MedicineNewsDetailTask and rendered as HTML once it arrives. The base class
 * switches between the loading view and the scrolling content view using the ids returned here,
 * and calls onLoadFinish with the fetched model. The article item survives recreation as a
 * parcelable in the saved state.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.ArticleDetailModel;
import com.lanrelor.rubik.medicine.task.MedicineNewsDetailTask;
import com.pelvofen.utils.ViewUtils;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.ListItemActicleModel;

public class MedinineArticleDetailActivity extends BaseLoadViewActivity<ArticleDetailModel> {
    ListItemActicleModel article;
    TextView titleView;
    TextView dateView;
    NetworkedCacheableImageView photoView;
    FrameLayout photoLayout;
    TextView bodyView;
    LinearListView subList;
    View subArticleView;
    TextView fromView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_medicine_detail);
        BK.bind(this);

        // Views must be bound before loadArticle writes the title and date into them, and the
        // article must be loaded before the task reads its articleId.
        bindViews();
        loadArticle(savedInstanceState);

        new HeaderView(this).setTitle(R.string.medicine_use_need_know_detail_title);

        // The photo area is hidden up front, and nothing in this activity shows it again.
        ViewUtils.setGone(photoLayout, true);

        new MedicineNewsDetailTask(this, this).setId(article.articleId).request();
    }

    private void bindViews() {
        titleView = (TextView) BK.findView(this, R.id.article_detail_title);
        dateView = (TextView) BK.findView(this, R.id.article_detail_date);
        photoView = (NetworkedCacheableImageView) BK.findView(this, R.id.article_photo);
        photoLayout = (FrameLayout) BK.findView(this, R.id.article_photo_layout);
        bodyView = (TextView) BK.findView(this, R.id.article_body);
        subList = (LinearListView) BK.findView(this, R.id.article_detial_sub_list);
        subArticleView = BK.findView(this, R.id.article_detial_sub_article);
        fromView = (TextView) BK.findView(this, R.id.article_detail_from);
        // Tapping the source line opens a fixed download address with ACTION_VIEW, so the system
        // picks the app that handles it.
        fromView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://apps.example/patient.apk");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
    }

    private void loadArticle(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // The item comes from the list_item extra and is dereferenced right below, so the
            // launching intent has to supply it.
            article = getIntent().getParcelableExtra("list_item");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            article = savedInstanceState.getParcelable("article");
        }

        titleView.setText(article.title);
        dateView.setText(article.date);

        // The source line shows a fixed string resource, not data from the article.
        fromView.setText(R.string.article_source);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putParcelable("article", article);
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
    public void onLoadFinish(ArticleDetailModel data) {
        // Html.fromHtml turns the returned markup into styled text, so tags in content show as
        // formatting rather than raw text.
        bodyView.setText(Html.fromHtml(data.content));
    }
}
