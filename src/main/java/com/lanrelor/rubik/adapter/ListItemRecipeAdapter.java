/*
 * Adapter for RecipeDepartment rows in layout_listitem_recipe. Each row shows the department name
 * and registration date in two TextViews, which are assigned in the holder's constructor.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.RecipeDepartment;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRecipeAdapter extends FactoryAdapter<RecipeDepartment> {

public ListItemRecipeAdapter(Context context, List<RecipeDepartment> items) {
	super(context, items);
}

@Override
protected ViewHolderFactory<RecipeDepartment> createViewHolder(View view) {
	return new ViewHolder(view);
}

@Override
protected int getLayoutId() {
	return R.layout.layout_listitem_recipe;
}

static class ViewHolder extends ViewHolderFactoryAdapter<RecipeDepartment> {
	TextView name;
	TextView date;

    public ViewHolder(View view) {
		BK.bind(this,view);
		name = (TextView) BK.findView(view, R.id.department_name);
		date = (TextView) BK.findView(view, R.id.department_date);
	}

	@Override
	public void bind(RecipeDepartment item , int position , FactoryAdapter<RecipeDepartment> adapter) {
		// deptName and regiDate are passed straight to setText, with no formatting.
		name.setText(item.deptName);
		date.setText(item.regiDate);
	}
}
}
