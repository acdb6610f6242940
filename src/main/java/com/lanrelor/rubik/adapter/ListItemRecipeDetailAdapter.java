/*
 * Adapter for RecipeDetailmodel rows in layout_listitem_recipe_detail. Four TextViews (ids
 * recipe_tip1 to recipe_tip4) show item_name, item_class, item_quantity and item_amt in that
 * order. The fields are assigned in the holder's constructor using the same ids that the
 * @InjectView annotations name.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.RecipeDetailmodel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRecipeDetailAdapter extends FactoryAdapter<RecipeDetailmodel> {


    public ListItemRecipeDetailAdapter(Context context, List<RecipeDetailmodel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<RecipeDetailmodel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listitem_recipe_detail;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<RecipeDetailmodel> {
        @InjectView(R.id.recipe_tip1)
        TextView name;
        @InjectView(R.id.recipe_tip2)
        TextView type;
        @InjectView(R.id.recipe_tip3)
        TextView count;
        @InjectView(R.id.recipe_tip4)
        TextView account;


        public ViewHolder(View view) {
            BK.bind(this, view);
            name = (TextView) BK.findView(view, R.id.recipe_tip1);
            type = (TextView) BK.findView(view, R.id.recipe_tip2);
            count = (TextView) BK.findView(view, R.id.recipe_tip3);
            account = (TextView) BK.findView(view, R.id.recipe_tip4);
        }

        @Override
        public void bind(RecipeDetailmodel item, int position, FactoryAdapter<RecipeDetailmodel> adapter) {
            name.setText(item.item_name);
            type.setText(item.item_class);
            // Quantity and amount go to setText without formatting, so they appear exactly as
            // stored on the model.
            count.setText(item.item_quantity);
            account.setText(item.item_amt);

        }
    }
}
