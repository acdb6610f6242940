/*
 * Receives WeChat's payment answer and routes it. onCreate hands the launching intent to the
 * WeChat API, which calls back onResp. A paid answer starts the screen chosen by paidTarget from
 * the static fields the paying screen set, then clears those fields. Every answer ends with the
 * screen closing.
 */
package com.lanrelor.hbszy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lanrelor.rubik.registration.RegisterOrderPayActivity;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.UserRegisterPaySuccessActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * WeChat opens this screen with the answer to a payment. A paid answer opens the screen that the
 * paying screen named through the static fields (report: type "zjzf"/"yjj" with ids; order payment:
 * order_id), else brings the registration voucher back with flag "success". An unpaid answer only
 * tells the user; the paying screen stays as it was.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * 0 means no order: a paid answer with no type then falls back to the registration voucher
	 * screen.
	 */
	public static int order_id;
	public static String type;
	public static String ids;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, RegisterOrderPayActivity.APP_ID);
		// When handleIntent returns false, the screen closes at once without waiting for a
		// callback.
		if (!api.handleIntent(getIntent(), this)) finish();
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
				startActivity(paidTarget());
				// Cleared only after a paid answer, so a later payment that sets none of them
				// lands on the voucher screen. After a failure they stay as the paying screen set
				// them.
				order_id = 0;
				type = null;
				ids = null;
			} else {
				Toast.makeText(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付未完成" : "支付失败", Toast.LENGTH_SHORT).show();
			}
		}
		// Any answer, including a non-payment type, closes this screen, which never sets a layout
		// of its own.
		finish();
	}

	private Intent paidTarget() {
		// type is checked before order_id. With type "yjj" and order_id 12, the report screen
		// opens and 12 goes unused.
		if ("zjzf".equals(type)) {
			return new Intent().setClassName(this, "com.lanrelor.rubik.report.PayOrderSuccessActivity").putExtra("ids", ids);
		}
		if ("yjj".equals(type)) {
			return new Intent().setClassName(this, "com.lanrelor.rubik.report.PayPreSuccessActivity").putExtra("ids", ids);
		}
		if (order_id != 0) {
			return new Intent(this, UserRegisterPaySuccessActivity.class).putExtra("id", order_id).putExtra("type", 1);
		}
		// CLEAR_TOP with SINGLE_TOP brings an existing voucher screen to the front, drops the
		// screens above it, and hands it this intent instead of creating a new one.
		return new Intent(this, UserRegisterDetailActivity.class).putExtra("flag", "success")
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	}
}
