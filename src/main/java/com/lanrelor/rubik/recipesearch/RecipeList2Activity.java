/*
 * Shows the prescriptions for one registration and opens the detail screen for a tapped row.
 * onCreate starts a paged request to API "CF001002" with the "orgid" and "reginum" extras that
 * RecipeListActivity sends. onLoadFinish stores the parsed "list" in datas and wraps that same
 * list in the adapter, so the click listener can index datas by row position.
 */
package com.lanrelor.rubik.recipesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.adapter.ListItemRecipe2Adapter;
import com.lanrelor.rubik.model.Recipemodel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class RecipeList2Activity extends BaseLoadingActivity<List<Recipemodel>> {

	private List<Recipemodel> datas;
	private ListItemRecipe2Adapter adapter;
	ListView list;
	TextView empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_recipe_list);
		super.onCreate(savedInstanceState);
		new HeaderView(this).setTitle("处方列表");
		initView();
		initdate();

		BK.bind(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				Intent intent = new Intent(AppContext.getAppContext(),
						RecipeListDetailActivity.class);
				// The prescription number travels under the key "reginum", which
				// RecipeListDetailActivity sends as its "reciNumber" parameter; the amount goes
				// under "reciamt" for that screen's total line.
				intent.putExtra("reginum", datas.get(position).reci_number);
				intent.putExtra("reciamt", datas.get(position).reci_amt);
				startActivity(intent);
			}
		});
	}

	private void initView() {
		list = (ListView) BK.findView(this, R.id.list_view);
		empty = (TextView) BK.findView(this, R.id.empty);
	}

	public void initdate() {
		new RequestPagerBuilder(this, this).api("CF001002")
				.param("orgId", getIntent().getStringExtra("orgid"))
				.param("regiNum", getIntent().getStringExtra("reginum"))
				.setParse("list", Recipemodel.class).requestIndex();

	}

	@Override
	public void onLoadFinish(List<Recipemodel> t) {
		this.datas = t;
		// The empty TextView is attached only when the result has no rows; a non-empty result
		// leaves the list without an empty view.
		if (t.isEmpty()) {
			list.setEmptyView(empty);
		}
		adapter=new ListItemRecipe2Adapter(this, t);
		list.setAdapter(adapter);
	}
}
