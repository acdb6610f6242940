/*
 * Lists vaccine entries as key/value rows, with the entry's name in the key field and its content
 * in the value field. The holder finds both text views once when it is created, and each bind sets
 * the name and then either shows or hides the value field.
 */
package com.lanrelor.rubik.healthpedia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemVaccineAdapter extends FactoryAdapter<ListItemVaccineModel> {

    public ListItemVaccineAdapter(Context context, List<ListItemVaccineModel> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemVaccineModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends ViewHolderFactoryAdapter<ListItemVaccineModel> {
        TextView key;
        TextView value;

        public ViewHolder(View view) {
            key = (TextView) BK.findView(view, R.id.key);
            value = (TextView) BK.findView(view, R.id.value);
        }


        @Override
        public void bindItem(ListItemVaccineModel item) {
            key.setText(item.name);
            // hide the value view when there is nothing to show
            if (TextUtils.isEmpty(item.content)) {
                // isEmpty is true for null as well as for a zero-length string, so a missing
                // content field also hides the value.
                ViewUtils.setGone(value, true);
            } else {
                // The value is made visible again explicitly because a reused row may have been
                // hidden by an earlier item that had no content.
                ViewUtils.setGone(value, false);
                value.setText(item.content);
            }
        }
    }
}
