/*
 * Renders body list items as single text rows. The base FactoryAdapter inflates the layout named
 * by getLayoutId for each row and asks createViewHolder for a holder. The holder's bind writes the
 * item's getText() into the one text view.
 */
package com.lanrelor.rubik.disease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.ListItemBodyModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class BodyListAdapter extends FactoryAdapter<ListItemBodyModel> {
    public BodyListAdapter(Context context, List<ListItemBodyModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemBodyModel> createViewHolder(View view) {
        return new ViewHolder<>(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Generic over AdapterSingleKeyListener so any item that exposes getText can be bound; the
     * diamond in createViewHolder infers ListItemBodyModel, which must meet that bound.
     */
    class ViewHolder<E extends AdapterSingleKeyListener> implements ViewHolderFactory<E> {
        TextView text;

        public ViewHolder(View view) {
            // The view id must exist in the single-key row layout returned by getLayoutId.
            text = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bind(E item, int position, FactoryAdapter<E> data) {
            text.setText(item.getText());
        }
    }
}
