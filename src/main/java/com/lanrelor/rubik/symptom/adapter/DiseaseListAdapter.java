/*
 * Shows disease items as single-text rows in the same layout as the body list, filling each row
 * from the item's getText().
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;
import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class DiseaseListAdapter extends FactoryAdapter<ListItemDiseaseModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    public DiseaseListAdapter(Context c, List<ListItemDiseaseModel> data) {
        super(c, data);
    }

    /**
     * Built on ViewHolderFactoryAdapter and typed by AdapterSingleKeyListener, so it fits any item
     * offering getText().
     */
    class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {

        TextView text;

        public ViewHolder(View v) {
            text = BK.findView(v, R.id.list_item_single_key_text);
        }

        /**
         * Sets only the text, so a recycled row shows nothing from its earlier item.
         */
        @Override
        public void bind(E b, int position, FactoryAdapter<E> mListener) {
            text.setText(b.getText());
        }
    }

    @Override
    protected ViewHolderFactory<ListItemDiseaseModel> createViewHolder(View view) {
        return new ViewHolder<>(view);
    }
}
