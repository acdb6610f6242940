/*
 * Lists the line items of one unpaid prescription. The ListItemNotPayFeeModel passed as the
 * "model" extra supplies the header values and the reciNumber that keys a paged request. That
 * request's "list" array is parsed into ListItemNotPayFeeDetailModel items, which onLoadFinish
 * shows through ListItemNoPayDetailOnlineAdapter.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemNoPayDetailOnlineAdapter;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayFeeDetailModel;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayFeeModel;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class NotPayItemDetailActivity extends BaseLoadingActivity<ArrayList<ListItemNotPayFeeDetailModel>> {
    ListItemNotPayFeeModel model;
    TextView type, money, date;
    LinearListView lv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_not_pay_item_detail);
        HeaderView heaerView = new HeaderView(this);
        heaerView.setTitle("处方详情");

        // The extra is required: without it, model is null and the setText calls below throw.
        model = (ListItemNotPayFeeModel) getIntent().getSerializableExtra("model");

        type = BK.findView(this, R.id.type);
        money = BK.findView(this, R.id.money);
        date = BK.findView(this, R.id.date);

        type.setText(model.reciType);
        money.setText(model.reciAmt);
        date.setText(model.deptName);

        lv = BK.findView(this, R.id.lv);

        // Only reciNumber is sent; no area or card parameter goes with it.
        new RequestPagerBuilder(this)
                .api("CF001007")
                .param("reciNumber", model.reciNumber)
                .setParse("list", ListItemNotPayFeeDetailModel.class)
                .requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemNotPayFeeDetailModel> modelArrayList) {
        lv.setAdapter(new ListItemNoPayDetailOnlineAdapter(this, modelArrayList));
    }
}
