/*
 * Shows article list items one per row in the shared single-key layout, with each row's text taken
 * from the item's getText. The base adapter gets the layout id and holder from this class and
 * calls bindItem with each row's item.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemActicleModel;

public class MedicineNewsAdapter extends FactoryAdapter<ListItemActicleModel> {
    public MedicineNewsAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Looks up the row's text view once, at creation, so binding only has to set the text.
     */
    class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {
        TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(ListItemActicleModel item) {
            textView.setText(item.getText());
        }
    }
}
