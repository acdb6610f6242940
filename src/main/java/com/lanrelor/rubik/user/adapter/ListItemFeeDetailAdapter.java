/*
 * Renders fee detail items as rows of the list_item_fee_mz_detail layout. The adapter supplies the
 * layout id and a holder factory; each holder looks up its four text views once in its
 * constructor, and bind copies the item's type, number, amount and guide info into them.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.model.FeeDetailItemModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemFeeDetailAdapter extends FactoryAdapter<FeeDetailItemModel> {
    public ListItemFeeDetailAdapter(Context context, List<FeeDetailItemModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<FeeDetailItemModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fee_mz_detail;
    }

    /**
     * Holds the row's views so they are looked up once per inflated row rather than on every bind.
     */
    class ViewHolder implements ViewHolderFactory<FeeDetailItemModel> {
        private TextView typeText;
        private TextView noText;
        private TextView amountText;
        private TextView infoText;

        public ViewHolder(View view) {
            typeText = (TextView) BK.findView(view, R.id.list_item_fee_mz_detail_type);
            noText = (TextView) BK.findView(view, R.id.list_item_fee_mz_detail_no);
            amountText = (TextView) BK.findView(view, R.id.list_item_fee_mz_detail_amount);
            infoText = (TextView) BK.findView(view, R.id.guid_info);
        }

        @Override
        public void bind(FeeDetailItemModel model, int position, FactoryAdapter<FeeDetailItemModel> adapter) {
            // A null item leaves the views untouched, so they keep whatever text they last showed.
            if (null != model) {
                typeText.setText(model.type);
                noText.setText(model.number);
                amountText.setText(model.amount);
                infoText.setText(model.guideInfo);
            }
        }
    }
}
