/*
 * Renders outpatient fee records as rows of the list_item_fee_mz layout, showing department name,
 * clinic number and account. The holder finds its three text views once, and bind fills them from
 * each FeeOutpatientModel.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.model.FeeOutpatientModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemFeeMzAdapter extends FactoryAdapter<FeeOutpatientModel> {
    public ListItemFeeMzAdapter(Context context, List<FeeOutpatientModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<FeeOutpatientModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fee_mz;
    }

    class ViewHolder implements ViewHolderFactory<FeeOutpatientModel> {
        private TextView deptText;
        private TextView mzNoText;
        private TextView accountText;

        public ViewHolder(View view) {
            deptText = (TextView) BK.findView(view, R.id.list_item_fee_mz_dept);
            mzNoText = (TextView) BK.findView(view, R.id.list_item_fee_mz_mzhm);
            accountText = (TextView) BK.findView(view, R.id.list_item_fee_mz_account);
        }

        @Override
        public void bind(FeeOutpatientModel model, int position, FactoryAdapter<FeeOutpatientModel> adapter) {
            // A null item is skipped, leaving the row's previous text in place.
            if (model != null) {
                deptText.setText(model.deptName);
                mzNoText.setText(model.clinicNo);
                accountText.setText(model.account);
            }
        }
    }
}
