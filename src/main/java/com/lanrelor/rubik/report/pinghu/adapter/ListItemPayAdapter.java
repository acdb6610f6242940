/*
 * Shows each visit record as a two-line row in the list_item_client_record layout: bind puts the
 * department and visit date on the first line and the outpatient number on the second.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.ListItemPayModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemPayAdapter extends FactoryAdapter<ListItemPayModel> {

    public ListItemPayAdapter(Context context, List<ListItemPayModel> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<ListItemPayModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_client_record;
    }

    class ViewHolder implements ViewHolderFactory<ListItemPayModel> {
        TextView key;
        TextView value;

        public ViewHolder(View view) {
            key = BK.findView(view, R.id.item1);
            value = BK.findView(view, R.id.item2);
        }

        @Override
        public void bind(final ListItemPayModel item, int position, FactoryAdapter<ListItemPayModel> adapter) {
            // Four U+3000 ideographic spaces separate deptName from regiDate, giving a gap as wide
            // as four full-width characters.
            key.setText(item.deptName+"\u3000\u3000\u3000\u3000"+item.regiDate);
            // The fixed label 门诊号 with a full-width colon is prefixed to regiNum.
            value.setText("门诊号："+item.regiNum);
        }
    }
}
