/*
 * Shows body-part items as single-text rows, filling each row's text from the item's getText().
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;
import com.lanrelor.rubik.symptom.model.ListItemBodyModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class BodyListAdapter extends FactoryAdapter<ListItemBodyModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    public BodyListAdapter(Context c, List<ListItemBodyModel> data) {
        super(c, data);
    }

    /**
     * The holder accepts any AdapterSingleKeyListener type, which lets createViewHolder build it
     * for ListItemBodyModel rows.
     */
    class ViewHolder<E extends AdapterSingleKeyListener> implements ViewHolderFactory<E> {

        TextView text;

        public ViewHolder(View v) {
            text = BK.findView(v, R.id.list_item_single_key_text);
        }

        /**
         * Position and adapter are not used; only the text is set, so a recycled row is fully
         * redrawn.
         */
        @Override
        public void bind(E b, int position, FactoryAdapter<E> mListener) {
            text.setText(b.getText());
        }
    }

    @Override
    protected ViewHolderFactory<ListItemBodyModel> createViewHolder(View view) {
        return new ViewHolder<>(view);
    }
}
