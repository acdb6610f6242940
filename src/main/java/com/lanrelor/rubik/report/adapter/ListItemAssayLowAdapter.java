/*
 * Binds each AssaySmallItemModel sub-result into the list_item_assy_low layout, showing
 * labrepitemname as the name and sensitivity as the value. ListItemAssayItemAdapter creates one of
 * these for each assay row's nested list.
 */
package com.lanrelor.rubik.report.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.model.AssaySmallItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemAssayLowAdapter extends FactoryAdapter<AssaySmallItemModel> {

    public ListItemAssayLowAdapter(Context context, List<AssaySmallItemModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<AssaySmallItemModel> createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_assy_low;
    }

    class ViewHolder implements ViewHolderFactory<AssaySmallItemModel> {
        TextView itemName;
        TextView itemValue;

        public ViewHolder(View v){
            itemName = BK.findView(v, R.id.item_name);
            itemValue = BK.findView(v, R.id.item_value);
        }

        @Override
        public void bind(AssaySmallItemModel item, int position, FactoryAdapter<AssaySmallItemModel> adapter) {
            // There is no null check here, unlike the outer holder, so every entry in the list
            // passed to the constructor must be non-null.
            itemName.setText(item.labrepitemname);
            itemValue.setText(item.sensitivity);
        }
    }
}
