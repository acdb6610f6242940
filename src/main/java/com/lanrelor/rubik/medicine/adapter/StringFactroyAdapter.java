/*
 * Displays any items that implement AdapterSingleKeyListener as single text rows in the single-key
 * layout, taking each row's text from getText. Unlike the other adapters here, it is constructed
 * from a context alone, without an item list.
 */
package com.lanrelor.rubik.medicine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.medicine.R;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class StringFactroyAdapter<E>
        extends FactoryAdapter<FactoryAdapter.AdapterSingleKeyListener> {
    public StringFactroyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderFactory<AdapterSingleKeyListener> createViewHolder(View convertView) {
        return new ViewHolder<>(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * The holder's own type parameter shadows the class's E and is bounded so that getText is
     * available on every bound item.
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
