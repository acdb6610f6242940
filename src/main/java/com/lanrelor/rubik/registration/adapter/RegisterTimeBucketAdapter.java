/*
 * Lists visit dates. Each TimeBucketModel row uses the key-value item layout, createViewHolder
 * wraps the row in a ViewHolder, and bind writes the item's date into its key TextView.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.TimeBucketModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class RegisterTimeBucketAdapter extends FactoryAdapter<TimeBucketModel> {


    public RegisterTimeBucketAdapter(Context context, List<TimeBucketModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<TimeBucketModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<TimeBucketModel> {
        public ViewHolder(View view) {
            key = BK.findView(view, R.id.key);
            value = BK.findView(view, R.id.value);
        }

        TextView key;
        TextView value;

        @Override
        public void bind(TimeBucketModel item, int position,
                         FactoryAdapter<TimeBucketModel> adapter) {
            // Only key is written. The value view is never set in this adapter, so it shows
            // whatever the layout defines for it.
            key.setText(item.date);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_key_value;
    }
}
