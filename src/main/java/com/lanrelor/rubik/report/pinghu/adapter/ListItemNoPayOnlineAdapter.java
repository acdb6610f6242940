/*
 * Lists unpaid prescriptions with a checkbox per row and keeps a running total of the selected
 * ones. The caller supplies the TextView that shows the sum and a "select all" CheckBox. Each row
 * checkbox writes its state into the model's isSelect, and then the whole item list is rescanned,
 * so rows scrolled off screen count too.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayFeeModel;

import java.math.BigDecimal;
import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;

public class ListItemNoPayOnlineAdapter extends FactoryAdapter<ListItemNotPayFeeModel> {
    TextView tv;
    CheckBox cbAll;


    /**
     * tv is written on every checkbox change and cbAll whenever any item is selected, so neither
     * may be null once rows can be toggled.
     */
    public ListItemNoPayOnlineAdapter(Context context, List<ListItemNotPayFeeModel> datas, TextView tv, CheckBox cbAll) {
        super(context, datas);
        this.tv = tv;
        this.cbAll = cbAll;
    }


    @Override
    protected ViewHolderFactory<ListItemNotPayFeeModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_not_pay_online;
    }

    class ViewHolder implements ViewHolderFactory<ListItemNotPayFeeModel> {
        TextView type;
        TextView money;
        TextView date;
        CheckBox cb_select;


        public ViewHolder(View view) {
            type = BK.findView(view, R.id.type);
            money = BK.findView(view, R.id.money);
            date = BK.findView(view, R.id.date);
            cb_select = BK.findView(view, R.id.cb_select);
        }

        @Override
        public void bind(final ListItemNotPayFeeModel item, int position, FactoryAdapter<ListItemNotPayFeeModel> adapter) {
            type.setText(item.reciType);
            money.setText(item.deptName);
            date.setText(item.reciAmt);
            // Detaching the listener first stops setChecked from firing the listener left by a
            // recycled view's previous item, which would overwrite that item's isSelect and
            // recompute the total.
            cb_select.setOnCheckedChangeListener(null);
            cb_select.setChecked(item.isSelect);
            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    item.isSelect = isChecked;
                    docheckBoxChanged();

                }

                // Sums the selected amounts and syncs the "select all" box
                private void docheckBoxChanged() {
                    double f = 0.0;
                    for (int i = 0; i < items.size(); i++) {
                        boolean isALLSelect = false;
                        ListItemNotPayFeeModel model = items.get(i);
                        if (model.isSelect == true) {
                            // reciAmt must parse as a double for every selected item.
                            f += Double.valueOf(model.reciAmt);
                            // This check runs again for each selected item and yields true only if
                            // no item is unselected; when nothing is selected the block never
                            // runs, so cbAll keeps its previous state.
                            for (int j = 0; j < items.size(); j++) {
                                if (items.get(j).isSelect) {
                                    isALLSelect = true;
                                } else {
                                    isALLSelect = false;
                                    break;
                                }
                            }

                            if (isALLSelect) {
                                cbAll.setClickable(true);
                            }

                            cbAll.setChecked(isALLSelect);
                        }
                    }
                    // Example: selected amounts 12.5 and 3.25 give f = 15.75, shown as "￥15.75"; a
                    // sum of 15 shows as "￥15.0", because the rounded double is printed with
                    // Double's own formatting, not with a fixed two decimals.
                    BigDecimal f1 = new BigDecimal(f);
                    double f2 = f1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    tv.setText("￥" + f2);
                }

            });

        }
    }
}
