/*
 * Shows the result of a hospital deposit payment for the record given by the ids extra. onCreate
 * binds five text views and requests G002019 with that record id. The response is parsed into a
 * PrePaySuccessModel, and onLoadFinish writes its deptName, patiName, ipNumber, payAmount and
 * payTime into the five views, each after its own label.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.PrePaySuccessModel;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;

/**
 * 住院押金提交成功页面
 */
public class PayPreSuccessActivity extends BaseLoadingActivity<PrePaySuccessModel> {
    TextView item1;
    TextView item2;
    TextView item3;
    TextView item4;
    TextView item5;
    String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pre_pay_order_success);
        new HeaderView(this).showHomeButton().setTitle("支付成功");
        ids = getIntent().getStringExtra("ids");
        item1 = BK.findView(this, R.id.item1);
        item2 = BK.findView(this, R.id.item2);
        item3 = BK.findView(this, R.id.item3);
        item4 = BK.findView(this, R.id.item4);
        item5 = BK.findView(this, R.id.item5);
        // Runs on every onCreate, so a recreated activity requests the record again.
        new RequestBuilder(this)
                .api("G002019")
                .param("record_id", ids)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public PrePaySuccessModel parse(JSONObject jsonObject) {
                        return new PrePaySuccessModel(jsonObject);
                    }
                })
                .requestIndex();
    }

    @Override
    public void onLoadFinish(PrePaySuccessModel result) {
        // Each view gets one model field, appended to a fixed label.
        item1.setText("科室：" + result.deptName);
        item2.setText("就诊人：" + result.patiName);
        item3.setText("住院号：" + result.ipNumber);
        item4.setText("预交金额：" + result.payAmount);
        item5.setText("时间：" + result.payTime);
    }
}
