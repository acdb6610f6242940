/*
 * Loads one news article, chosen by the "id" intent extra, through the "XW001002" API and shows
 * its title, time and HTML body. onCreate looks up the views before ininData sends the request.
 * The base loading activity then hands the parsed "article" object to onLoadFinish, which fills
 * the views.
 */
package com.lanrelor.rubik.news;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.NewDetail;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;

public class Newdetailactivity extends BaseLoadingActivity<NewDetail> {

	TextView title, time;
	WebView content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_new_detail);
		super.onCreate(savedInstanceState);
		BK.bind(this);
		initView();
		ininData();
		new HeaderView(this).setTitle("动态详情").showBackButton();
	}

	private void initView() {
		title = (TextView) BK.findView(this, R.id.title);
		time = (TextView) BK.findView(this, R.id.time);
		content = (WebView) BK.findView(this, R.id.content);

	}

	private void ininData() {

		new RequestBuilder(this, this).api("XW001002")
				.param("id", getIntent().getStringExtra("id"))
				.setParse("article", NewDetail.class).requestIndex();

	}

	@Override
	public void onLoadFinish(NewDetail t) {
		title.setText(t.title);
		time.setText("时间：" + t.create_time);
		// With a null base URL, relative links and images inside the article HTML have no base
		// address to resolve against.
		content.loadDataWithBaseURL(null, t.content, "text/html", "UTF-8",null);
	}

}
