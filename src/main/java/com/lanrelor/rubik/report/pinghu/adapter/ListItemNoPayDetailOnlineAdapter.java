/*
 * Shows each unpaid fee detail item as a list row: the FactoryAdapter base takes the row layout
 * from getLayoutId and a holder from createViewHolder, and the holder's bind copies four model
 * strings into the row's text views.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayFeeDetailModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemNoPayDetailOnlineAdapter extends FactoryAdapter<ListItemNotPayFeeDetailModel> {

    public ListItemNoPayDetailOnlineAdapter(Context context, List<ListItemNotPayFeeDetailModel> datas) {
        super(context, datas);
    }


    @Override
    protected ViewHolderFactory<ListItemNotPayFeeDetailModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_not_pay_detail_online;
    }

    class ViewHolder implements ViewHolderFactory<ListItemNotPayFeeDetailModel> {
        TextView name;
        TextView faire;
        TextView price;
        TextView amount;

        /**
         * The four views are looked up once per holder, so bind only has to set text.
         */
        public ViewHolder(View view) {
            name = BK.findView(view, R.id.name);
            price = BK.findView(view, R.id.price);
            amount = BK.findView(view, R.id.amount);
            faire = BK.findView(view, R.id.faire);
        }

        /**
         * Writes itemName, price, itemQuantity and itemAmt without formatting; because these are
         * Strings, setText(CharSequence) is used, whereas an int field would select the
         * resource-id overload instead.
         */
        @Override
        public void bind(final ListItemNotPayFeeDetailModel item, int position, FactoryAdapter<ListItemNotPayFeeDetailModel> adapter) {
            name.setText(item.itemName);
            price.setText(item.price);
            amount.setText(item.itemQuantity);
            faire.setText(item.itemAmt);
        }
    }
}
