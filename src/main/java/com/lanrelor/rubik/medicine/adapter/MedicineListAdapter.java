/*
 * Shows medicine search results one per row in the single-key layout, each row showing the text
 * the item returns from getText. Inferring the holder's type argument as ListItemMedicineModel
 * requires that model to implement AdapterSingleKeyListener.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class MedicineListAdapter extends FactoryAdapter<ListItemMedicineModel> {
    public MedicineListAdapter(Context context, List<ListItemMedicineModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemMedicineModel> createViewHolder(View convertView) {
        return new ViewHolder<>(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Generic over any AdapterSingleKeyListener, so the holder needs nothing from an item beyond
     * getText.
     */
    class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        TextView textView;

        public ViewHolder(View view) {
            textView = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(E item) {
            textView.setText(item.getText());
        }
    }
}
