/*
 * Lists chosen possible symptoms, each row showing the name and a delete button. The button does
 * not change the list itself. It posts the row's model on the bus, and whichever screen is
 * registered for that model type decides what to remove.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrelor.rubik.symptom.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.list_item_delete;
    }

    class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> implements View.OnClickListener {

        TextView textView;

        Button deleteButton;

        /**
         * Model last bound to this row; onClick posts it, so it must be refreshed on every bind of
         * a recycled row.
         */
        private ListItemPossibleSymptomModel item;

        public ViewHolder(View v) {
            textView = BK.findView(v,R.id.list_item_delete_text);
            deleteButton = BK.findView(v,R.id.list_item_delete);
        }

        @Override
        public void bindItem(ListItemPossibleSymptomModel b) {
            textView.setText(b.symptomName);
            item = b;
            // The holder itself is the listener, so each row reuses one listener that always sees
            // the current item.
            deleteButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //用eventBus通知上级layout
            BusProvider.getInstance().post(item);
        }
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    public ListItemSymptomAdapter(Context c, List<ListItemPossibleSymptomModel> data) {
        super(c, data);
    }

}
