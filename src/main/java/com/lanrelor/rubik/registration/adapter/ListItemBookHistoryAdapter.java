/*
 * Shows booking history rows. Each row has a name, a date and a status. The name is the doctor's
 * name when one is present; otherwise it is the department name. FactoryAdapter gets the row
 * layout from getLayoutId and a holder from createViewHolder, and the holder's bind copies three
 * model fields into the row's three text views.
 */
package com.lanrelor.rubik.registration.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.registration.R;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemBookHistoryAdapter extends FactoryAdapter<ListItemRegisterBookHistoryModel> {

    public ListItemBookHistoryAdapter(Context context, List<ListItemRegisterBookHistoryModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemRegisterBookHistoryModel> createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_register_record;
    }

    class ViewHolder implements ViewHolderFactory<ListItemRegisterBookHistoryModel> {

        TextView key;
        TextView value1;
        TextView value2;

        public ViewHolder(View convertView) {
            key = BK.findView(convertView, R.id.key);
            value1 = BK.findView(convertView, R.id.value1);
            value2 = BK.findView(convertView, R.id.value2);
        }

        @Override
        public void bind(final ListItemRegisterBookHistoryModel item, int position, FactoryAdapter<ListItemRegisterBookHistoryModel> adapter) {
            // TextUtils.isEmpty is true for both null and "", so a booking with no doctor shows
            // its department name instead of a blank key.
            key.setText(TextUtils.isEmpty(item.doct_name) ? item.dept_name : item.doct_name);
            value1.setText(item.pre_date);
            value2.setText(item.status);
        }
    }
}
