/*
 * Shows each paid Ticket as a row after an online payment: the FactoryAdapter base gets the row
 * layout from getLayoutId and a holder from createViewHolder, and bind fills the type, price and
 * date text views.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.Ticket;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemPaySuccessOnlineAdapter extends FactoryAdapter<Ticket> {

    public ListItemPaySuccessOnlineAdapter(Context context, List<Ticket> datas) {
        super(context, datas);
    }

    @Override
    protected ViewHolderFactory<Ticket> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_pay_success_online;
    }

    class ViewHolder implements ViewHolderFactory<Ticket> {
        TextView type;
        TextView date;
        TextView price;


        /**
         * Each text view is looked up once per holder, so bind only sets text.
         */
        public ViewHolder(View view) {
            type = BK.findView(view, R.id.type);
            price = BK.findView(view, R.id.price);
            date = BK.findView(view, R.id.date);
        }

        @Override
        public void bind(final Ticket item, int position, FactoryAdapter<Ticket> adapter) {
            type.setText(item.reciType);
            price.setText(item.totalMoney);
            date.setText(item.payTime);
        }
    }
}
