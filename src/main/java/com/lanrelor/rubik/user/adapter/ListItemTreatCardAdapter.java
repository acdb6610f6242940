/*
 * Renders treatment card holders as rows of the list_item_treat_card layout, showing name, phone,
 * card number and ID card number. Besides binding, it can remove a row by index and redraw the
 * list.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.TreateCardModel;

public class ListItemTreatCardAdapter extends FactoryAdapter<TreateCardModel> {
    public ListItemTreatCardAdapter(Context context, List<TreateCardModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<TreateCardModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_treat_card;
    }

    class ViewHolder implements ViewHolderFactory<TreateCardModel> {
        private TextView nameText;
        private TextView phoneText;
        private TextView treateCardText;
        private TextView idCardText;

        public ViewHolder(View view) {
            nameText = (TextView) BK.findView(view, R.id.name);
            phoneText = (TextView) BK.findView(view, R.id.phone);
            treateCardText = (TextView) BK.findView(view, R.id.treate_card);
            idCardText = (TextView) BK.findView(view, R.id.id_card);
        }

        @Override
        public void bind(TreateCardModel model, int position, FactoryAdapter<TreateCardModel> adapter) {
            if (model != null) {
                nameText.setText(model.name);
                phoneText.setText(model.phone);
                // The card number view is filled from patient_id.
                treateCardText.setText(model.patient_id);
                idCardText.setText(model.idCard);
            }
        }
    }

    /**
     * Removes the item at index and refreshes the list; a null list or an index outside 0 to
     * size-1 is ignored, e.g. with 3 items, index 3 or -1 does nothing.
     */
    public void removeItem(int index) {
        if(this.items != null && this.items.size() > index && index > -1) {
            this.items.remove(index);
            // Needed so the list redraws without the removed row.
            this.notifyDataSetChanged();
        }
    }

}
