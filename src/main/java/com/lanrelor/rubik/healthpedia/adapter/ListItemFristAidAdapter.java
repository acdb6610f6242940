/*
 * Shows each first-aid category as one line of text. getLayoutId names the single-text row layout,
 * and createViewHolder returns a holder that puts the item's getText() into that row's text field.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 急救 急救分类
 */
public class ListItemFristAidAdapter extends FactoryAdapter<ListItemFristAid> {

    public ListItemFristAidAdapter(Context context, List<ListItemFristAid> list) {
        super(context, list);
    }

    /**
     * Bound to any item type that has getText() through the single-key listener interface;
     * createViewHolder supplies ListItemFristAid as the type argument.
     */
    class ViewHolder<E extends FactoryAdapter.AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        TextView text;

        public ViewHolder(View view) {
            text = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(E item) {
            text.setText(item.getText());
        }
    }


    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemFristAid> createViewHolder(View view) {
        return new ViewHolder<ListItemFristAid>(view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }


}
