/*
 * Shows the detail of one outpatient fee bill. The FeeOutpatientModel passed in the starting
 * Intent under "model" supplies the patient id, card number and bill number to a FeeMZDetailTask.
 * Its result arrives in onLoadFinish, which fills the patient texts, status, total and item list.
 * onLoadFinish also keeps the returned orderId, and the refund button hands it to
 * OutPatientTFTask. onRefundSuccess shows a toast and closes the screen.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.user.adapter.ListItemFeeDetailAdapter;
import com.lanrelor.rubik.user.model.FeeDetailModel;
import com.lanrelor.rubik.user.model.FeeOutpatientModel;
import com.lanrelor.rubik.user.task.FeeMZDetailTask;
import com.lanrelor.rubik.user.task.OutPatientTFTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.utils.Toaster;

public class FeeDetailActivity extends BaseLoadingActivity<FeeDetailModel> {

    /**
     * Row chosen on the payment list. It is read from the Intent before the detail request is
     * built, so a missing "model" extra throws a NullPointerException in initDialog.
     */
    FeeOutpatientModel feeModel;

    /**
     * 订单状态
     */
    TextView feeStatus;

    /**
     * 总计
     */
    TextView totalFee;

    /**
     * 缴费详情
     */
    ListView feeDetailList;

    /**
     * 退费按钮
     */
    Button refundButton;

    /**
     * 姓名
     */
    TextView patientName;

    /**
     * 就诊卡号
     */
    TextView idCard;

    /**
     * 单据号
     */
    TextView billNo;

    /**
     * Order id from the last loaded detail. It stays null until onLoadFinish assigns it.
     */
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_fee_detail);
        new HeaderView(this).setTitle("缴费详情");
        // Starts the detail request. The views that onLoadFinish fills are bound by initViews on
        // the next line.
        initDialog();
        initViews();
    }

    private void initDialog() {
        Intent intent = getIntent();
        feeModel = intent.getParcelableExtra("model");
        FeeMZDetailTask task = new FeeMZDetailTask(this, this);
        // Parameter order is patient id, card number, bill number, all taken from the list row.
        task.setParams(feeModel.patientId, feeModel.cardNo, feeModel.billNo);
        task.request();
    }

    private void initViews() {

        feeStatus = BK.findView(this, R.id.fee_status);

        totalFee = BK.findView(this, R.id.fee);

        feeDetailList = BK.findView(this, R.id.lv_fee_detail);

        refundButton = BK.findView(this, R.id.tf);

        patientName = BK.findView(this, R.id.name);
        idCard = BK.findView(this, R.id.id_card);
        billNo = BK.findView(this, R.id.no);

        // Each tap builds a new refund task with whatever orderId the last load stored.
        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OutPatientTFTask task = new OutPatientTFTask(FeeDetailActivity.this, FeeDetailActivity.this);
                task.setParams(orderId);
                task.request();
            }
        });
    }

    /**
     * Shows a success toast and finishes, returning to the screen below.
     */
    public void onRefundSuccess(String orderId) {
        Toaster.showToast(this, "退费成功！");
        finish();
    }

    @Override
    public void onLoadFinish(FeeDetailModel model) {

        // Refund is offered only when the status code is "2". Any other code leaves the button at
        // its layout visibility.
        if ("2".equals(model.statusCode)) {
            refundButton.setVisibility(View.VISIBLE);
        }

        patientName.setText("【姓名】" + model.patientName);
        idCard.setText("【就诊卡号】" + model.cardNo);
        billNo.setText("【单据号】" + model.billNo);

        // Kept for the refund request.
        orderId = model.orderId;
        feeStatus.setText("订单状态:" + model.statusText);
        totalFee.setText("总计:" + model.totalFee);


        // Each load builds a new adapter over model.details, replacing any earlier one.
        ListItemFeeDetailAdapter adapter = new ListItemFeeDetailAdapter(this, model.details);
        feeDetailList.setAdapter(adapter);
    }

}
