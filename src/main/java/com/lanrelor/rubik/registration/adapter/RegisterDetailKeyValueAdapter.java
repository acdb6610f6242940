/*
 * Shows the key-value rows of a registration slip in a list. getLayoutId picks the key-value row
 * layout, createViewHolder wraps each row view in a ViewHolder holding a key and a value TextView,
 * and bind copies one KeyValueModel into them.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.KeyValueModel;

/**
 * 挂号单key，value适配器
 */

public class RegisterDetailKeyValueAdapter extends FactoryAdapter<KeyValueModel> {


    public RegisterDetailKeyValueAdapter(Context context, List<KeyValueModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<KeyValueModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<KeyValueModel> {
        public ViewHolder(View view) {
            key = BK.findView(view, R.id.key);
            value = BK.findView(view, R.id.value);
        }

        TextView key;
        TextView value;

        @Override
        public void bind(KeyValueModel item, int position,
                         FactoryAdapter<KeyValueModel> adapter) {
            // Both texts are set on each bind, so no value from an earlier item is left in either
            // view.
            key.setText(item.key);
            value.setText(item.value);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_register_detail_key_value;
    }
}
