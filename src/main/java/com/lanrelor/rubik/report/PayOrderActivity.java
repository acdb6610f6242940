/*
 * Shows the deposit record passed in as model and starts a WeChat app payment for the amount the
 * user types. Submitting needs the pay-way checkbox; if it is unchecked, a dialog asks for a
 * payment method. When it is checked, a request to api.wx.app.pay sends the record id, local IP
 * and amount, and its JSON is parsed into a WeChatPayModel that arrives in onLoadFinish.
 * onLoadFinish builds the PayReq from that model, stores the payment kind and record id in static
 * fields of WXPayEntryActivity, and hands the request to the WeChat app.
 */
package com.lanrelor.rubik.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.report.R;
import com.lanrelor.rubik.registration.model.WeChatPayModel;
import com.lanrelor.rubik.registration.utils.NetWorkUtils;
import com.lanrelor.rubik.report.pinghu.model.PrePayRecordModel;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.utils.Toaster;

/**
 * 提交订单
 */
public class PayOrderActivity extends BaseLoadingActivity<WeChatPayModel> {
    /**
     * Created in onLoadFinish with the app id from the server response, so it is null until a
     * payment request has returned.
     */
    private IWXAPI api;
    Button submit;
    CheckBox cb_pay_way;
    EditText totalFee;
    TextView totalFee_1;
    TextView tv_name;
    /**
     * Read from the model extra in onCreate. It must be present, because its fields are used right
     * away and again when the payment is sent.
     */
    PrePayRecordModel model;
    WeChatPayModel data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_not_pay_order_online);
        new HeaderView(this).setTitle("提交订单");
        model = (PrePayRecordModel) getIntent().getSerializableExtra("model");
        totalFee = BK.findView(this, R.id.totalFee);
        totalFee_1 = BK.findView(this, R.id.totalFee_1);
        tv_name = BK.findView(this, R.id.tv_name);
        cb_pay_way = BK.findView(this, R.id.cb_pay_way);
        submit = BK.findView(this, R.id.submit);

        tv_name.setText(model.patiName+"       "+model.age);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cb_pay_way.isChecked()) {
                    popExitDialog();
                } else {
                    // The amount is sent as the raw text of totalFee, and the record id comes from
                    // the model extra.
                    new RequestBuilder(PayOrderActivity.this)
                            .api("api.wx.app.pay")
                            .param("record_id", model.depSaveId)
                            .param("ip", NetWorkUtils.getLocalIpAddress(PayOrderActivity.this))
                            .param("money", totalFee.getText().toString()) // 钱
                            .param("type", 5)
                            .setParse(new RequestBuilder.RequestParse() {
                                @Override
                                public WeChatPayModel parse(JSONObject jsonObject) {
                                    return new WeChatPayModel(jsonObject);
                                }
                            }).requestIndex();
                }
            }
        });
    }

    /**
     * Shown when no payment method is checked. Its one button closes it, and no request is sent.
     */
    private void popExitDialog()
    {
        AlertDialog.Builder d = new AlertDialog.Builder(this);
        d.setTitle(R.string.tip);
        d.setMessage("请您至少选择一种支付方式");
        d.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int whichButton)
            {
                dialog.dismiss();
                dialog.dismiss();
            }
        });
        d.create().show();
    }
    @Override
    public void onLoadFinish(WeChatPayModel data) {
        this.data = data;
        api = WXAPIFactory.createWXAPI(this, data.appId);
        // If the WeChat app is not installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toaster.showToast(this, "请安装微信");
        } else {

            // The app id is registered with the SDK before sendReq. Each PayReq field is copied
            // one-to-one from the server response, with packageValue taken from packagee.
            api.registerApp(data.appId);
            PayReq req = new PayReq();
            req.appId = data.appId;
            req.partnerId = data.partnerId;
            req.prepayId = data.prepayId;
            req.nonceStr = data.nonceStr;
            req.timeStamp = data.timeStamp;
            req.packageValue = data.packagee;
            req.sign = data.sign;
            // These static fields are set before sendReq, so they already hold the kind and record
            // id when the WeChat SDK delivers the result to WXPayEntryActivity.
            WXPayEntryActivity.type = "yjj";
            WXPayEntryActivity.ids = model.depSaveId;
            api.sendReq(req);
        }
    }
}
