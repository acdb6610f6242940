/*
 * Shows a registration detail after payment. init() starts PaySuccessDetailTask for extraId, and
 * onLoadFinish passes the loaded UserRegisterDetailModel to book(). book() renders the rows,
 * copies the ids and the take password into fields, and builds a RegisterOrderModel. The submit
 * button acts by type: a cancel dialog for 0, home for 1. The pay button opens
 * RegisterOrderPayActivity with the model that book() built, so it depends on a finished load.
 */
package com.lanrelor.rubik.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.RegisterOrderModel;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.lanrelor.rubik.registration.task.PaySuccessDetailTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.utils.UIHelper;

/**
 * 加挂提示页面
 *
 */
public class UserRegisterPaySuccessActivity extends BaseLoadViewActivity<UserRegisterDetailModel> implements DialogInterface.OnClickListener, View.OnClickListener {
    Button submit, submit_pay;
    /**
     * 患者就诊信息、就诊条形码、按钮提示
     */
    TextView tag;
    LinearListView list;
    /**
     * 0 查看挂号信息  可以取消挂号
     * 1 挂号成功  点击返回首页
     * 2 挂号订单跳转
     */
    int type, extraId;

    /**
     * Built by book() from the loaded detail and passed as the "model" extra to the pay activity.
     */
    RegisterOrderModel model;
    /**
     * 针对现场挂号的可以删除的标志
     */
    private final String REGISTER_ABLE_DELETE = "Y";
    /**
     * 针对预约挂号的可以取消的标志
     */
    private final String REGISTER_ABLE_DELETE2 = "0";
    /**
     * These four fields are filled by book() from the loaded detail.
     */
    String takePassword;
    String platformUserId;
    String regId;
    String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        initView();
        init(savedInstanceState);
        init();
    }

    private void initView() {
        submit = BK.findView(this, R.id.submit);
        submit_pay = BK.findView(this, R.id.submit_pay);
        tag = BK.findView(this, R.id.register_tip);
        list = BK.findView(this, R.id.list_view);
        submit.setOnClickListener(this);
        submit_pay.setOnClickListener(this);
        // The pay button starts hidden; nothing in this class makes it visible.
        submit_pay.setVisibility(View.GONE);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A fresh start reads the intent and a restore reads the keys that onSaveInstanceState
            // wrote.
            type = getIntent().getIntExtra("type", 0);
            extraId = getIntent().getIntExtra("id", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            type = savedInstanceState.getInt("type");
            extraId = savedInstanceState.getInt("extraId");
        }
        // Whatever was read above, type ends as 1, so init() shows the success header and submit
        // goes home.
        type = 1;
    }

    private void init() {
        switch (type) {
            case 0:
                new HeaderView(this).setTitle(R.string.register_info);
                submit.setText(R.string.register_cancle);
                break;
            case 1:
                new HeaderView(this).showHomeButton().setTitle(R.string.register_title_success);
                submit.setText(R.string.back_home);
                break;
        }
        tag.setText(R.string.register_detail_tag);
        // The loaded detail comes back through onLoadFinish.
        new PaySuccessDetailTask(this, this).setClass(extraId).requestIndex();
    }


    @Override
    public void onBackPressed() {
        backToHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("type", type);
        outState.putInt("extraId", extraId);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.register_detail_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.register_detail_content;
    }

    @Override
    public void onLoadFinish(UserRegisterDetailModel data) {
        switch (type) {
            case 0:
                book(data);
                // For type 0, submit stays visible only when is_able_delete is "Y" or "0"; any
                // other value hides it.
                if ("Y".equals(data.is_able_delete) || "0".equals(data.is_able_delete)) {
                } else {
                    submit.setVisibility(View.GONE);
                }
                break;
            case 1:
                // type 1 always shows submit, which acts as the back-home button.
                submit.setVisibility(View.VISIBLE);
                book(data);
                break;
        }
    }

    private void book(UserRegisterDetailModel info) {
        // Starts from an empty JSONObject, then copies the needed fields in by hand.
        model = new RegisterOrderModel(new JSONObject());
        model.dept_name = info.dept_name;
        model.doct_name = info.doct_name;
        model.scheduleDate = info.fee;
        model.regist_fee = info.fee;
        model.id = info.id;
        this.platformUserId = info.platformUserId;
        this.takePassword = info.takePassword;
        this.regId = info.reg_id;
        this.orderId = info.orderId;
        ArrayList<KeyValueModel> items = new ArrayList<>();
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_doctor_dept), info.dept_name);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_doctor_name), info.doct_name);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_doctor_look_time), info.date);
        // The fee is checked first so that an empty fee does not become a lone "元" row; for
        // example "10" shows "10元".
        if (!TextUtils.isEmpty(info.fee)) {
            KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_fee), info.fee + "元");
        }
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_seq_code), info.reg_no);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_name) + "  ", info.name);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_treate_card_text), info.treatment_card);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_idcard), info.id_card);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_phone), info.phone);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_status) + "  ", info.status);
        list.setAdapter(new RegisterDetailKeyValueAdapter(this, items));
    }

    /**
     * 接参延后预约回显成功以后调用
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    String phone;
    String order_id;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only type 0 is handled, and it does nothing.
        switch (type) {
            case 0:
                break;
        }
    }

    private void backToHome() {
        ActivityUtils.startActivity(this, AppContext.getInstance().getHomeActivityClass());
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Same type mapping as init(): 0 opens the cancel confirmation and 1 returns home.
            switch (type) {
                case 0:
                    UIHelper.cancel(this, this).show();
                    break;
                case 1:
                    backToHome();
                    break;
            }
        } else if (v.getId() == R.id.submit_pay) {

            Intent intent = new Intent();
            // Started by class name; model is null until book() has run, so this needs a finished
            // load.
            intent.setClassName(this, "com.lanrelor.rubik.registration.RegisterOrderPayActivity");
            intent.putExtra("model", model);
            startActivity(intent);
        }
    }
}
