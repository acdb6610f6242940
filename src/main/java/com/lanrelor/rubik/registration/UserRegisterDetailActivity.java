/*
 * Shows one registration or booking record and drives its payment, refund and cancellation.
 * init(Bundle) fills action, type, extraId and result from the intent or from saved state. init()
 * uses action to set the header, labels, operateName and PayType, then either renders the passed
 * result with book() or starts a detail task whose RegisterResult comes back through onLoadFinish.
 * onLoadFinish also receives the WeChatPayModel that the pay button requests and hands it to the
 * WeChat SDK. A later intent with flag "success" ends the screen and returns to home. The three
 * buttons map to a cancel dialog or going home, a pay request, and a refund task.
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
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.adapter.RegisterDetailKeyValueAdapter;
import com.lanrelor.rubik.registration.model.RegisterOrderModel;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.lanrelor.rubik.registration.model.WeChatPayModel;
import com.lanrelor.rubik.registration.task.CancelRegisterTask;
import com.lanrelor.rubik.registration.task.RefoundRegisterTask;
import com.lanrelor.rubik.registration.task.UserBookHistoryDetailTask;
import com.lanrelor.rubik.registration.task.UserRegisterHistoryDetailTask;
import com.lanrelor.rubik.registration.utils.NetWorkUtils;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.widget.LinearListView;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.KeyValueModel;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.utils.Toaster;
import zj.health.patient.utils.UIHelper;

/**
 * 挂号详细-历史
 *
 */
public class UserRegisterDetailActivity extends BaseLoadViewActivity<Object> implements DialogInterface.OnClickListener, View.OnClickListener {
    Button submit, submit_pay,submit_tf;
    /**
     * 患者就诊信息、就诊条形码、按钮提示
     */
    TextView tag, tv_tip;
    /**
     * Copied from result.id by book(); the cancel and refund tasks both send it, so neither button
     * works before a record has been rendered.
     */
    String recordId;
    LinearListView list;
    /**
     * 0 查看挂号信息  可以取消挂号
     * 1 挂号成功  点击返回首页
     * 2 挂号订单跳转
     * 3 挂号支付成功 点击返回首页 挂号详细信息
     */
    int type, extraId;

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
     * Intent action that picks one of the five branches in init() and decides several button and
     * label choices in book() and onNewIntent.
     */
    String action;

    /**
     * Current record, either passed in the intent or replaced by the loaded detail in
     * onLoadFinish; the pay click reads its id and type.
     */
    RegisterResult result;

    String phone;
    String order_id;
    /**
     * Label prefix ("预约" or "挂号") for the department, doctor and fee rows; init() sets it before
     * calling book(), so the labels come out right.
     */
    String operateName;
    /**
     * Record type captured in book() and sent with the refund request.
     */
    String refoundType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_detail);
        // Views must be bound first, because init() and book() set text and visibility on them.
        initView();
        init(savedInstanceState);
        init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the flag "success" is acted on; any other flag or a missing flag leaves the screen
        // unchanged.
        String flag = intent.getStringExtra("flag");
        if ("success".equals(flag)) {
            new HeaderView(this).showHomeButton().setTitle("支付成功");
            submit_pay.setVisibility(View.GONE);
            if ("BOOK_RECORDS_ACTION".equals(action)) {
                backToHome();
                Toaster.showToast(this, "支付成功，正在同步.....请稍后至个人中心查看预约详情！");
            } else if ("REGISTER_RECORDS_ACTION".equals(action)) {
                backToHome();
                Toaster.showToast(this, "支付成功，正在同步.....请稍后至个人中心查看挂号详情！");
            } else {
                // Every success branch goes home; the booking or registration wording of the toast
                // follows action.
                backToHome();
                if (RegisterNoteActivity.BookAction.equals(action)) {
                    Toaster.showToast(this, "支付成功，正在同步.....请稍后至个人中心查看预约详情！");
                } else {
                    Toaster.showToast(this, "支付成功，正在同步.....请稍后至个人中心查看挂号详情！");
                }
            }
        }
    }

    /**
     * Created again from the appId of each pay response rather than once per activity.
     */
    private IWXAPI api;
    /**
     * Pay type sent with the pay request; "12" is replaced by the record's own type at click time.
     */
    String PayType;

    private void initView() {
        submit = BK.findView(this, R.id.submit);
        submit_pay = BK.findView(this, R.id.submit_pay);
        tag = BK.findView(this, R.id.register_tip);
        tv_tip = BK.findView(this, R.id.tv_tip);
        list = BK.findView(this, R.id.list_view);
        submit.setOnClickListener(this);
        submit_pay.setOnClickListener(this);
        submit_tf = BK.findView(this, R.id.submit_tf);
        submit_tf.setOnClickListener(this);
    }

    private void init(Bundle savedInstanceState) {
        // A fresh start reads the intent, with type defaulting to 0. A restore reads the same keys
        // that onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            action = getIntent().getAction();
            type = getIntent().getIntExtra("type", 0);
            extraId = getIntent().getIntExtra("id", 0);
            result = getIntent().getParcelableExtra("result");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            type = savedInstanceState.getInt("type");
            extraId = savedInstanceState.getInt("extraId");
            action = savedInstanceState.getString("action");
            result = savedInstanceState.getParcelable("result");
        }
    }


    private void init() {
        // The branches are separate ifs keyed on action. The three RegisterNoteActivity actions
        // render the result extra right away. The two record actions fetch the record by extraId
        // and render it in onLoadFinish. If action matches none of them, nothing is shown and
        // PayType stays null.
        if (RegisterNoteActivity.BookAction.equals(action)) {
            new HeaderView(this).showHomeButton().setTitle(R.string.register_info).showHomeButton();
            submit.setVisibility(View.GONE);
            tag.setText(R.string.register_detail_tag);
            operateName = "预约";
            book(result);
            PayType = "1";
        }
        if (RegisterNoteActivity.RegisterNormalAction.equals(action)) {
            new HeaderView(this).showHomeButton().setTitle("挂号详情");
            submit.setVisibility(View.GONE);
            tag.setText("挂号凭证");
            operateName = "挂号";
            book(result);
            PayType = "2";
        }
        if (RegisterNoteActivity.RegisterProlAction.equals(action)) {
            new HeaderView(this).showHomeButton().setTitle("挂号详情");
            submit.setVisibility(View.GONE);
            tag.setText("挂号凭证");
            operateName = "挂号";
            book(result);
            PayType = "3";
        }
        if ("BOOK_RECORDS_ACTION".equals(action)) {
            new HeaderView(this).setTitle("预约详情");
            submit.setVisibility(View.GONE);
            tag.setText("预约凭证");
            operateName = "预约";
            submit_pay.setVisibility(View.GONE);
            // The booking-record branch hides pay up front; book() may change that later,
            // depending on status and action.
            new UserBookHistoryDetailTask(this, this).setClass(extraId).requestIndex();
            PayType = "1";
        }
        if ("REGISTER_RECORDS_ACTION".equals(action)) {
            new HeaderView(this).setTitle("挂号详情");
            submit.setVisibility(View.GONE);
            tv_tip.setVisibility(View.VISIBLE);
            tag.setText("挂号凭证");
            operateName = "挂号";
            submit_pay.setVisibility(View.VISIBLE);
            new UserRegisterHistoryDetailTask(this, this).setClass(extraId).requestIndex();
            PayType = "12";
        }

    }


    @Override
    public void onBackPressed() {
        // Back goes to the home activity and finishes this one instead of returning to the
        // previous screen.
        backToHome();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys written here match the ones init(Bundle) reads on restore.
        Bundles.saveInstanceState(this, outState);
        outState.putInt("type", type);
        outState.putInt("extraId", extraId);
        outState.putString("action", action);
        outState.putParcelable("result", result);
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
    public void onLoadFinish(Object data) {
        // Detail tasks deliver a RegisterResult; anything else is cast to WeChatPayModel, the type
        // the pay request parses into.
        if (data instanceof RegisterResult) {
            RegisterResult detail = ((RegisterResult) data);
            result = detail;
            book(detail);
        } else {

            WeChatPayModel payModel = (WeChatPayModel) data;

            api = WXAPIFactory.createWXAPI(this, payModel.appId);
            // Without the WeChat app no request is sent, only a toast.
            boolean isPaySupported = api.isWXAppInstalled();
            //判断手机是否安装微信
            if (!isPaySupported) {
                Toaster.showToast(this, "请安装微信");
            } else {
                // The app id is registered with the SDK before sendReq, using the same appId the
                // request carries.
                api.registerApp(payModel.appId);
                final PayReq req = new PayReq();
                //微信公众平台上申请的application的id
                req.appId = payModel.appId;
                //应用商户号
                req.partnerId = payModel.partnerId;
                //预支付交易会话id
                req.prepayId = payModel.prepayId;

                //随机字符串
                req.nonceStr = payModel.nonceStr;
                req.timeStamp = payModel.timeStamp; 			//时间戳
                //扩展字段
                req.packageValue = payModel.packagee;
                //签名
                req.sign = payModel.sign;
                // Payment continues in WeChat; this screen reacts again only when onNewIntent
                // receives flag "success".
                api.sendReq(req);
            }
        }
    }

    public void book(RegisterResult result) {
        // Rows are added in display order. The same look-time label is used twice: once for date
        // plus sxw, once for clinicDate.
        ArrayList<KeyValueModel> items = new ArrayList<KeyValueModel>();
        KeyValueModel.addIfNotEmpty(items, operateName + "科室：", result.deptName);
        KeyValueModel.addIfNotEmpty(items, operateName + "医生：", result.doctorName);
        KeyValueModel.addIfNotEmpty(items, "医生姓名：", result.regiNumTypeName);
        // Date and sxw are joined with two spaces, for example "2020-01-01" and "上午" give
        // "2020-01-01  上午".
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_doctor_look_time), result.date + "  " + result.sxw);
        // The fee is checked first because appending "元" would make an empty fee look non-empty;
        // for example "12.5" becomes "12.5元".
        if (!TextUtils.isEmpty(result.fee)) {
            KeyValueModel.addIfNotEmpty(items, operateName + "费用：", result.fee + "元");
        }
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_doctor_look_time), result.clinicDate);
        // Falls back to result.name only when patiName is exactly the empty string.
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_name) + "  ", "".equals(result.patiName) ? result.name : result.patiName);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_treate_card_text), result.careCard);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_idcard), result.idCard);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_patient_phone), result.phone);
        KeyValueModel.addIfNotEmpty(items, getString(R.string.register_status) + " ", result.status);
        list.setAdapter(new RegisterDetailKeyValueAdapter(this, items));

        // A paid record shows the refund button. For the two booking actions it is relabelled
        // "取消预约".
        if ("已支付".equals(result.status)) {
            submit_tf.setVisibility(View.VISIBLE);
            if ("BOOK_RECORDS_ACTION".equals(action) || RegisterNoteActivity.BookAction.equals(action)) {//如果是预约详情的
                submit_tf.setText("取消预约");
            }
            submit_pay.setVisibility(View.GONE);
        }


        if ("未支付".equals(result.status)) {
            submit_pay.setVisibility(View.VISIBLE);
            submit_tf.setVisibility(View.GONE);
        } else {
            // This block runs after the paid block, so for the three RegisterNoteActivity actions
            // the pay button ends up visible whatever the status.
            if (RegisterNoteActivity.BookAction.equals(action)
                    || RegisterNoteActivity.RegisterProlAction.equals(action)
                    || RegisterNoteActivity.RegisterNormalAction.equals(action)) {
                submit_pay.setVisibility(View.VISIBLE);
            } else {
                submit_pay.setVisibility(View.GONE);
            }
        }
        // A record that may still be cancelled ("Y" on-site, "0" booking) shows the cancel button.
        if (type == 0 && (REGISTER_ABLE_DELETE.equals(result.is_able_delete) || REGISTER_ABLE_DELETE2.equals(result.is_able_delete))) submit.setVisibility(View.VISIBLE);
        // Saved for the refund and cancel requests that the buttons send later.
        refoundType = result.type;
        recordId = result.id;
    }

    public void onDateRefrsh() {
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

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only type 0 reacts, and only to the positive button; it sends the cancel request for the
        // recordId set by book().
        switch (type) {
            case 0:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    new CancelRegisterTask(this, this).setClass(recordId).requestIndex();
                }
                break;
        }
    }

    public void onRfoundFee() {
        // The static flag makes UserRegisterHistoryActivity rebuild its list in its next onResume.
        finish();
        UserRegisterHistoryActivity.isDataUpdate = true;
    }


    private void backToHome() {
        ActivityUtils.startActivity(this, AppContext.getInstance().getHomeActivityClass());
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // type 0 opens the cancel confirmation, whose answer arrives in
            // onClick(DialogInterface). Types 1 and 3 go home, and type 2 does nothing.
            switch (type) {
                case 0:
                    UIHelper.cancel(this, this).show();
                    break;
                case 1:
                    backToHome();
                    break;
                case 2:
                    break;
                case 3:
                    backToHome();
                    break;
            }
        } else if (v.getId() == R.id.submit_pay) {
            // Only the REGISTER_RECORDS_ACTION placeholder "12" is swapped, so later clicks reuse
            // the record type already in place.
            if ("12".equals(PayType)) {
                PayType = result.type;
            }
            String ip = NetWorkUtils.getLocalIpAddress(this);
            // The response is parsed into the WeChatPayModel that onLoadFinish's second branch
            // expects.
            new RequestBuilder(this)
                    .api("api.wx.app.pay")
                    .param("recordId", result.id)
                    .param("ip", ip).param("type", PayType)
                    .setParse(new RequestBuilder.RequestParse<WeChatPayModel>() {
                        @Override
                        public WeChatPayModel parse(JSONObject obj) {
                            return new WeChatPayModel(obj);
                        }
                    }).requestIndex();
        } else if (v.getId() == R.id.submit_tf) {
            // Uses the recordId and refoundType taken from the last record that book() rendered.
            new RefoundRegisterTask(this, this).setClass(recordId, refoundType).requestIndex();
        }
    }
}
