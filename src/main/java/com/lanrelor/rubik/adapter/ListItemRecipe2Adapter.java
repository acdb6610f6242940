/*
 * Adapter for Recipemodel rows in layout_listitem_recipe2. Each row shows pati_name, reci_type and
 * the amount prefixed with "￥". The holder assigns its three TextView fields in its constructor,
 * using the same ids named in the @InjectView annotations.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.Recipemodel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRecipe2Adapter extends FactoryAdapter<Recipemodel> {


    public ListItemRecipe2Adapter(Context context, List<Recipemodel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<Recipemodel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_listitem_recipe2;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<Recipemodel> {
        @InjectView(R.id.doctor_name)
        TextView name;
        @InjectView(R.id.recipe_type)
        TextView type;
        @InjectView(R.id.recipe_account)
        TextView account;


        public ViewHolder(View view) {
            BK.bind(this, view);
            name = (TextView) BK.findView(view, R.id.doctor_name);
            type = (TextView) BK.findView(view, R.id.recipe_type);
            account = (TextView) BK.findView(view, R.id.recipe_account);
        }

        @Override
        public void bind(Recipemodel item, int position, FactoryAdapter<Recipemodel> adapter) {
            name.setText(item.pati_name);
            type.setText(item.reci_type);
            // Uses string concatenation, so a reci_amt of 12.5 shows "￥12.5" and a null one shows
            // "￥null".
            account.setText("￥"+ item.reci_amt);
        }
    }
}
