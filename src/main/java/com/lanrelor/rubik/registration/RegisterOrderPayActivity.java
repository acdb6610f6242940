/*
 * Shows a registration order's department, doctor, time and fee, and pays for it through the
 * WeChat SDK. The order arrives as a serialized extra. Submitting asks the server for payment
 * parameters for that order id, and onLoadFinish turns the parsed WeChatPayModel into a PayReq and
 * sends it to the WeChat app. The order id and the app id are also written to static fields that
 * other classes can read. Leaving by back or by the header button always goes through a confirm
 * dialog.
 */
package com.lanrelor.rubik.registration;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.hbszy.wxapi.WXPayEntryActivity;
import com.lanrelor.rubik.registration.model.RegisterOrderModel;
import com.lanrelor.rubik.registration.model.WeChatPayModel;
import com.lanrelor.rubik.registration.utils.NetWorkUtils;
import com.pelvofen.utils.ActivityUtils;

import org.json.JSONObject;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestBuilder;
import zj.health.patient.utils.Toaster;

public class RegisterOrderPayActivity extends BaseLoadingActivity<WeChatPayModel> implements View.OnClickListener {
	TextView item1;
	TextView item2;
	TextView item3;
	TextView item4;
	CheckBox cb;
	Button sumbit;
	RegisterOrderModel model;
	/**
	 * Static, so other classes can read the app id used for the last payment request. It is set
	 * only when WeChat is installed.
	 */
	public static String APP_ID;
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_order_pay_register);
		new HeaderView(this).setTitle("订单支付");
		findViewById(R.id.header_left_small).setOnClickListener(this);
		item1 = (TextView) BK.findView(this, R.id.item1);
		item2 = (TextView) BK.findView(this, R.id.item2);
		item3 = (TextView) BK.findView(this, R.id.item3);
		item4 = (TextView) BK.findView(this, R.id.item4);
		cb= (CheckBox) BK.findView(this, R.id.cb);
		sumbit = (Button) BK.findView(this, R.id.submit);


		// The "model" extra must hold a RegisterOrderModel, because the setText lines below
		// dereference it immediately.
		model = (RegisterOrderModel) getIntent().getSerializableExtra("model");
		item1.setText("科室："+model.dept_name);
		item2.setText("医生："+model.doct_name);
		item3.setText("时间："+model.scheduleDate);
		item4.setText("费用："+model.regist_fee);
		// A non-empty id is stored in the static WXPayEntryActivity.order_id. It must be numeric,
		// or Integer.valueOf throws NumberFormatException.
		if(!TextUtils.isEmpty(model.id)){
			WXPayEntryActivity.order_id = Integer.valueOf(model.id);
		}
		sumbit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				// The checkbox is the only payment choice, so it must be checked before any
				// request is made. The request sends the order id, the device IP and type 1.
				if(cb.isChecked()) {
					String ip = NetWorkUtils.getLocalIpAddress(RegisterOrderPayActivity.this);
					new RequestBuilder(RegisterOrderPayActivity.this).api("api.wx.app.pay").param("record_id",model.id).param("ip",ip).param("type",1)
							.setParse(new RequestBuilder.RequestParse<WeChatPayModel>() {
								@Override
								public WeChatPayModel parse(JSONObject obj) {
									return new WeChatPayModel(obj);
								}
							}).requestIndex();
				}else{
					Toast.makeText(RegisterOrderPayActivity.this,"请选择支付方式！",Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	public void onLoadFinish(WeChatPayModel t) {
		// The API object is created for each result with the app id supplied by the server. If
		// WeChat is not installed, only a toast appears and no request is sent.
		api = WXAPIFactory.createWXAPI(this, t.appId);
		if (!api.isWXAppInstalled()) {
			Toaster.showToast(this, "请安装微信");
		} else {
			APP_ID = t.appId;
			api.registerApp(t.appId);
			PayReq req = new PayReq();
			req.appId = t.appId;
			req.partnerId = t.partnerId;
			req.prepayId = t.prepayId;
			req.nonceStr = t.nonceStr;
			req.timeStamp = t.timeStamp;
			// The model's field is spelled packagee and maps to PayReq.packageValue.
			req.packageValue = t.packagee;
			req.sign = t.sign;
			api.sendReq(req);

		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.header_left_small) {
			popExitDialog();
		}
	}
	@Override
	public void onBackPressed() {
		popExitDialog();
	}
	private void popExitDialog() {
		AlertDialog.Builder exit = new AlertDialog.Builder(this);
		exit.setTitle(R.string.tip);
		exit.setMessage("是否放弃支付？");
		exit.setNegativeButton(R.string.tip_cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
					}
				});
		exit.setPositiveButton(R.string.tip_ok,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						dialog.dismiss();
						// Confirming opens RegisterNoteActivity. This activity itself is not
						// finished here.
						ActivityUtils.startActivity(RegisterOrderPayActivity.this, RegisterNoteActivity.class, null);
					}
				});
		exit.create().show();
	}
}
