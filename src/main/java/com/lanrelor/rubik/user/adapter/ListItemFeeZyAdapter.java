/*
 * Renders inpatient deposit records as rows of the list_item_fee_zy layout. The holder finds eight
 * text views once; bind fills them from a FeeInpatientModel, prefixing most values with a Chinese
 * label padded with spaces so the values line up, and shows a no-data message when the balance is
 * empty.
 */
package com.lanrelor.rubik.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.model.FeeInpatientModel;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemFeeZyAdapter extends FactoryAdapter<FeeInpatientModel> {
    public ListItemFeeZyAdapter(Context context, List<FeeInpatientModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<FeeInpatientModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_fee_zy;
    }

    class ViewHolder implements ViewHolderFactory<FeeInpatientModel> {
        private TextView locText;
        private TextView infoText;
        private TextView feeText;
        private TextView deptText;
        private TextView noText;
        private TextView intimeText;
        private TextView totalText;
        private TextView timeText;

        public ViewHolder(View view) {
            infoText = (TextView) BK.findView(view, R.id.list_item_fee_zy_info);
            feeText = (TextView) BK.findView(view, R.id.list_item_fee_zy_fee);
            locText = (TextView) BK.findView(view, R.id.list_item_fee_zy_loc);
            deptText = (TextView) BK.findView(view, R.id.list_item_fee_zy_dept);
            noText = (TextView) BK.findView(view, R.id.list_item_fee_zy_no);
            intimeText = (TextView) BK.findView(view, R.id.list_item_fee_zy_intime);
            totalText = (TextView) BK.findView(view, R.id.list_item_fee_zy_total);
            timeText = (TextView) BK.findView(view, R.id.list_item_fee_zy_time);
        }

        @Override
        public void bind(FeeInpatientModel model, int position, FactoryAdapter<FeeInpatientModel> adapter) {
            if (model != null) {
                // Name and department are joined with no separator; by Java string concatenation a
                // null field appears as "null".
                infoText.setText(model.name + model.deptName);
                feeText.setText(model.fee);
                locText.setText("院区：         " + model.hospitalArea);
                deptText.setText("科室：         " + model.deptName);
                noText.setText("住院号：     " + model.inpatientNo);
                intimeText.setText("入院时间： " + model.admissionTime);
                // Only an exact empty string shows "暂无数据." (no data yet); a null balance fails
                // this test and is shown as "预缴金余额：￥null".
                if (("").equals(model.balance)) {
                    totalText.setText("暂无数据.");
                } else {
                    totalText.setText("预缴金余额：￥" + model.balance);
                }
                timeText.setText(model.time);
            }
        }
    }
}
