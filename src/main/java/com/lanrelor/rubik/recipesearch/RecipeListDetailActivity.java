/*
 * Shows the line items of one prescription and its total amount. initdate calls API "CF001003"
 * with the "reginum" extra, which holds the prescription number sent by RecipeList2Activity, and
 * onLoadFinish binds the parsed "list" to a LinearListView. The total is not summed from the
 * items; it is the "reciamt" extra that was passed along with the number.
 */
package com.lanrelor.rubik.recipesearch;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.adapter.ListItemRecipeDetailAdapter;
import com.lanrelor.rubik.model.RecipeDetailmodel;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class RecipeListDetailActivity extends
		BaseLoadingActivity<List<RecipeDetailmodel>> {
	private ListItemRecipeDetailAdapter adapter;
	@InjectView(R.id.list_view)
	LinearListView list;
	@InjectView(R.id.recipe_total)
	TextView total;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recipe_detail);
		BK.bind(this);
		initView();
		new HeaderView(this).setTitle("处方详情");
		initdate();
	}

	private void initView() {
		list = (LinearListView) BK.findView(this, R.id.list_view);
		total = (TextView) BK.findView(this, R.id.recipe_total);
	}

	public void initdate() {
		new RequestPagerBuilder(this, this).api("CF001003")
				.param("reciNumber", getIntent().getStringExtra("reginum"))

				.setParse("list", RecipeDetailmodel.class).requestIndex();
	}

	@Override
	public void onLoadFinish(List<RecipeDetailmodel> t) {
		adapter = new ListItemRecipeDetailAdapter(this, t);
		list.setAdapter(adapter);
			// The amount is copied from the intent, so it shows the value from the previous list
			// rather than anything derived from the fetched rows.
			total.setText("总金额：" + getIntent().getStringExtra("reciamt").toString());
	}
}
