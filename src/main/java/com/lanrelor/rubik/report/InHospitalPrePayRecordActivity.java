/*
 * Shows an in-patient's prepayment record. onCreate reads the admission number and area from the
 * launching intent, hides the content block and sends one request keyed by them. onLoadFinish
 * fills the labels from the parsed PrePayRecordModel and reveals the block. The same model is then
 * passed to PayOrderActivity by the submit button, so that button does something only after the
 * load has finished.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.model.PrePayRecordModel;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;

/**
 * 功能：预交记录
 */
public class InHospitalPrePayRecordActivity extends BaseLoadingActivity<PrePayRecordModel> {
    LinearLayout ll_content;
    TextView tv_card, tv_name, tv_date, tv_totalFee, tv_balance, tv_dept, tv_inNum, tv_bedNum;
    Button btn;
    /**
     * Both come from the intent extras "inNum" and "area"; if the caller omits either, the null
     * goes into the request and, for inNum, into the card label.
     */
    String inNum, area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_prepay_record);

        inNum = getIntent().getStringExtra("inNum");
        area = getIntent().getStringExtra("area");
        tv_card = BK.findView(this, R.id.tv_card);
        tv_name = BK.findView(this, R.id.tv_name);
        tv_date = BK.findView(this, R.id.tv_date);
        tv_totalFee = BK.findView(this, R.id.tv_totalFee);
        tv_balance = BK.findView(this, R.id.tv_balance);
        tv_dept = BK.findView(this, R.id.tv_dept);
        tv_inNum = BK.findView(this, R.id.tv_inNum);
        tv_bedNum = BK.findView(this, R.id.tv_bedNum);
        ll_content = BK.findView(this, R.id.ll_content);
        btn = BK.findView(this, R.id.submit);

        // Stays hidden until onLoadFinish makes it visible, so empty labels are not shown while
        // the request is in flight.
        ll_content.setVisibility(View.GONE);

        tv_card.setText("住院号：" + inNum);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle("住院记录");

        // orgId and ipNumber are the only two parameters; the parse callback turns the response
        // JSON into the PrePayRecordModel that onLoadFinish receives.
        new RequestBuilder(this)
                .api("G002016")
                .param("orgId", area)
                .param("ipNumber", inNum)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public PrePayRecordModel parse(JSONObject json) {
                        return new PrePayRecordModel(json);
                    }
                }).requestIndex();

    }

    @Override
    public void onLoadFinish(final PrePayRecordModel model) {
        ll_content.setVisibility(View.VISIBLE);

        tv_inNum.setText("住院号：" + model.ipNumber);
        tv_bedNum.setText("床号：" + model.bed);
        tv_dept.setText(model.deptName);
        tv_totalFee.setText("总费用：" + model.totalAmount);
        tv_balance.setText("余额：" + model.ipLeftAmount);
        tv_date.setText("入院日期：" + model.indate);
        // The listener is attached only here, so before the load finishes a tap on the button does
        // nothing. The loaded model is captured final and sent as the "model" extra.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(InHospitalPrePayRecordActivity.this, PayOrderActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });

    }
}
