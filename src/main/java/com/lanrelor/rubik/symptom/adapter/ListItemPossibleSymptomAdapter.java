/*
 * Shows possible-symptom models as single-text rows, each row showing the model's symptomName in
 * the shared single-key layout.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class ListItemPossibleSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * Holder reuses the single-key text view id; the position and adapter passed to bind are not
     * used.
     */
    class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> {

        TextView textView;

        public ViewHolder(View v) {
            textView = BK.findView(v,R.id.list_item_single_key_text);
        }

        @Override
        public void bind(ListItemPossibleSymptomModel b, int position, FactoryAdapter<ListItemPossibleSymptomModel> mList) {
            // The text is replaced on every bind, so a recycled row never keeps an earlier symptom
            // name.
            textView.setText(b.symptomName);
        }
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public ListItemPossibleSymptomAdapter(Context c, List<ListItemPossibleSymptomModel> data) {
        super(c, data);
    }

}
