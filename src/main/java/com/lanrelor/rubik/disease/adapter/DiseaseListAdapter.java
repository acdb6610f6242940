/*
 * Renders disease search results as single text rows. FactoryAdapter inflates the single-key
 * layout for each row and gets a holder from createViewHolder. Unlike the body and department
 * adapters, the holder extends ViewHolderFactoryAdapter and overrides bindItem, which receives
 * only the item and writes its getText() into the text view.
 */
package com.lanrelor.rubik.disease.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class DiseaseListAdapter extends FactoryAdapter<ListItemDiseaseModel> {
    public DiseaseListAdapter(Context context, List<ListItemDiseaseModel> items) {
        super(context, items);
    }


    @Override
    protected ViewHolderFactory<ListItemDiseaseModel> createViewHolder(View view) {
        return new ViewHolder<>(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Inferred as ViewHolder<ListItemDiseaseModel>, so that model must implement
     * AdapterSingleKeyListener.
     */
    class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {
        TextView text;

        public ViewHolder(View view) {
            text = (TextView) BK.findView(view, R.id.list_item_single_key_text);
        }

        @Override
        public void bindItem(E item) {
            text.setText(item.getText());
        }
    }
}
