/*
 * Lists a visit's unpaid prescriptions, lets the user pick some of them and starts a WeChat
 * payment for the selection. onCreate requests the list by area and regiNum. onLoadFinish hands
 * the list to ListItemNoPayOnlineAdapter together with the total label and the select-all box, and
 * wires select-all to set every item's isSelect flag and rewrite the total. The submit listener
 * reads the amount back from tv_totalFee, joins the selected reciSaveId values and asks the server
 * for a pay order; on success it builds a PayReq for the WeChat SDK. Tapping a row opens
 * NotPayItemDetailActivity.
 */
package com.lanrelor.rubik.report;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.report.R;
import com.lanrelor.rubik.registration.model.WeChatPayModel;
import com.lanrelor.rubik.registration.utils.NetWorkUtils;
import com.lanrelor.rubik.report.pinghu.adapter.ListItemNoPayOnlineAdapter;
import com.lanrelor.rubik.report.pinghu.model.ListItemNotPayFeeModel;
import com.pelvofen.widget.LinearListView;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.utils.DialogHelper;
import zj.health.patient.utils.Toaster;

public class NotPayListActivity extends BaseLoadingActivity<ArrayList<ListItemNotPayFeeModel>> {
    LinearListView lv;
    TextView tv_card, tv_totalFee, tv_name;
    Button submit;
    CheckBox cb_choose_all;

    String regiNum, area, name, patientId;
    /**
     * Set in onLoadFinish and read by the submit listener, so submit relies on the list having
     * loaded.
     */
    ListItemNoPayOnlineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_not_pay_online);
        HeaderView headerView = new HeaderView(this);
        headerView.setTitle("未支付项目");

        name = getIntent().getStringExtra("name");
        patientId = getIntent().getStringExtra("patientId");
        regiNum = getIntent().getStringExtra("regiNum");
        area = getIntent().getStringExtra("area");

        tv_name = BK.findView(this, R.id.tv_name);
        tv_card = BK.findView(this, R.id.tv_card);
        tv_totalFee = BK.findView(this, R.id.tv_totalFee);
        cb_choose_all = BK.findView(this, R.id.cb_choose_all);
        submit = BK.findView(this, R.id.submit);

        // The listener object is built here, after setContentView, and its field initializer
        // creates the loading dialog at this point.
        submit.setOnClickListener(new myLoadOnClickListener());

        lv = BK.findView(this, R.id.lv);
        lv.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // The whole tapped model goes out as the "model" extra, which
                // NotPayItemDetailActivity reads back with getSerializableExtra.
                ListItemNotPayFeeModel model = (ListItemNotPayFeeModel) parent.getAdapter().getItem(position);
                Intent intent = new Intent(NotPayListActivity.this, NotPayItemDetailActivity.class);
                intent.putExtra("model", model);
                startActivity(intent);
            }
        });

        tv_name.setText("姓名：" + name);
        tv_card.setText("就诊卡号：" + patientId);

        new RequestPagerBuilder(this)
                .api("CF001006")
                .param("orgId", area)
                .param("regiNum", regiNum)
                .setParse("list", ListItemNotPayFeeModel.class)
                .requestIndex();

    }

    @Override
    public void onLoadFinish(final ArrayList<ListItemNotPayFeeModel> modelArrayList) {
        // The adapter also receives tv_totalFee and the select-all box, so the rows can reach
        // both.
        adapter = new ListItemNoPayOnlineAdapter(this, modelArrayList, tv_totalFee, cb_choose_all);
        lv.setAdapter(adapter);

        cb_choose_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking the box sums every item's reciAmt. Unchecking clears every flag and
                // leaves the total at 0, shown as "￥0.0". Each reciAmt must parse as a double, or
                // Double.valueOf throws.
                double totalFee = 0;
                for (int i = 0; i < modelArrayList.size(); i++) {
                    modelArrayList.get(i).isSelect = cb_choose_all.isChecked();
                    if (cb_choose_all.isChecked()) {
                        totalFee += Double.valueOf(modelArrayList.get(i).reciAmt);
                    }
                }
                // Rounds half-up to two decimals: amounts "12.5" and "0.333" sum to 12.833, which
                // shows as "￥12.83".
                BigDecimal b = new BigDecimal(totalFee);
                totalFee = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                tv_totalFee.setText("￥" + totalFee);
                // Setting the same adapter again redraws the rows, so their checkboxes show the
                // new isSelect values.
                lv.setAdapter(adapter);
            }
        });
    }

    /**
     * Shown by submit when the chosen amount is zero or less; it only informs the user and closes
     * on OK.
     */
    private void popExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.tip);
        builder.setMessage("请您至少选择一项未支付项目");

        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }



    /**
     * Serves both as the submit click handler and as the loading listener of the pay request. It
     * keeps the joined ids and the WeChat API handle between the click and the reply.
     */
    class myLoadOnClickListener implements OnLoadingDialogListener<WeChatPayModel>, View.OnClickListener {
        Dialog loading = DialogHelper.createLoadingDialog(NotPayListActivity.this);
        /**
         * The joined ids of the selected items, kept so that onLoadFinish can hand them to
         * WXPayEntryActivity.
         */
        String idString = "";
        IWXAPI api;

        @Override
        public void onLoadingStart() {
            // A dialog that is already showing is dismissed first, then shown again.
            if (loading != null) {
                if (loading.isShowing())
                    loading.dismiss();
                loading.show();
            }
        }

        @Override
        public void onMessage(Message msg) {
            if (loading != null) {
                loading.dismiss();
            }
        }

        public int getLoadingText() {
            return 0;
        }

        @Override
        public void onLoadFinish(WeChatPayModel weChatPayModel) {
            // The handle is created with the appId from the server reply. When WeChat is not
            // installed, only a toast is shown and no request is sent.
            api = WXAPIFactory.createWXAPI(NotPayListActivity.this, weChatPayModel.appId);
            if (!api.isWXAppInstalled()) {
                Toaster.showToast(NotPayListActivity.this, "请安装微信");
            } else {
                api.registerApp(weChatPayModel.appId);
                PayReq request = new PayReq();
                request.appId = weChatPayModel.appId;
                request.partnerId = weChatPayModel.partnerId;
                request.prepayId = weChatPayModel.prepayId;
                request.nonceStr = weChatPayModel.nonceStr;
                request.timeStamp = weChatPayModel.timeStamp;
                request.packageValue = weChatPayModel.packagee;
                request.sign = weChatPayModel.sign;
                // These static fields are set before sendReq, so they already hold this payment's
                // type and ids when the request goes out.
                WXPayEntryActivity.type = "zjzf";
                WXPayEntryActivity.ids = idString;
                api.sendReq(request);
            }
        }

        @Override
        public void onClick(View view) {
            String chooseFee = tv_totalFee.getText().toString();
            // Drops the first character, the "￥" written by the select-all handler, and parses the
            // rest. The label must therefore hold a one-character prefix followed by a number.
            Double chooseMoney = Double.valueOf(chooseFee.substring(1));
            int totalCount = 0;
            if (chooseMoney <= 0.00) {
                popExitDialog();
            } else {
                // ids are rebuilt from the current selection on every click
                idString = "";
                // Walks every adapter item and appends each selected reciSaveId followed by "@";
                // for example, ids 101 and 102 give "101@102@".
                for (int i = 0; i < adapter.getCount(); i++) {
                    ListItemNotPayFeeModel model = adapter.getItem(i);
                    if (model.isSelect) {
                        totalCount += 1;
                        idString += model.reciSaveId + "@";
                    }
                }
                // Strips the trailing "@", which leaves "101@102".
                idString = idString.substring(0, idString.length() - 1);
                String ip = NetWorkUtils.getLocalIpAddress(NotPayListActivity.this);
                // Passes this listener to the builder, so the WeChatPayModel parsed below reaches
                // onLoadFinish above. The money parameter is the label text without its first
                // character.
                new RequestBuilder(NotPayListActivity.this, this)
                        .api("api.wx.app.pay")
                        .param("record_id", idString)
                        .param("ip", ip)
                        .param("type", 4)
                        .param("money", tv_totalFee.getText().toString().substring(1, tv_totalFee.getText().toString().length()))
                        .setParse(new RequestBuilder.RequestParse() {
                            @Override
                            public WeChatPayModel parse(JSONObject json) {
                                return new WeChatPayModel(json);
                            }
                        })
                        .requestIndex();
            }
        }
    }
}
