/*
 * Lists the departments where a care card has prescriptions and forwards a tapped one to
 * RecipeList2Activity. initdate sends API "CF001001" with the "orgid" and "card" extras set by
 * RecipeSearchActivity. onLoadFinish keeps the parsed "list" in datas and binds it to the adapter.
 * A click passes that row's regiNum as "reginum", together with the same "orgid" this screen was
 * started with, so the next query stays on the same organization.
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
import com.lanrelor.rubik.adapter.ListItemRecipeAdapter;
import com.lanrelor.rubik.model.RecipeDepartment;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class RecipeListActivity extends BaseLoadingActivity<List<RecipeDepartment>> {

	private List<RecipeDepartment> datas;
	private ListItemRecipeAdapter adapter;
	ListView list;
	TextView empty;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_recipe_list);
		super.onCreate(savedInstanceState);
		new HeaderView(this).setTitle("科室列表");
		initView();
		initdate();

		BK.bind(this);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// datas is the same list given to the adapter in onLoadFinish, so position indexes
				// the tapped department directly.
				String regnum = datas.get(position).regiNum;
				Intent intent = new Intent(AppContext.getAppContext(),
						RecipeList2Activity.class);
				intent.putExtra("reginum", regnum);
				intent.putExtra("orgid", getIntent().getStringExtra("orgid"));
				startActivity(intent);
			}
		});
	}

	private void initView() {
		list = (ListView) BK.findView(this, R.id.list_view);
		empty = (TextView) BK.findView(this, R.id.empty);
	}

	

	public void initdate() {
		new RequestPagerBuilder(this, this)
				.api("CF001001")
				.param("orgId", getIntent().getStringExtra("orgid"))
				.param("careCard", getIntent().getStringExtra("card"))
				.setParse("list", RecipeDepartment.class).requestIndex();

	}

	@Override
	public void onLoadFinish(List<RecipeDepartment> t) {
		this.datas = t;
		// With zero departments the empty TextView stands in for the list; otherwise no empty view
		// is set.
		if (t.isEmpty()) {
			list.setEmptyView(empty);
		}
		adapter=new ListItemRecipeAdapter(this, t);
		list.setAdapter(adapter);

	}

}
