/*
 * Shows the registration notes screen and routes its buttons. The booking button and the two
 * registration buttons all open the hospital-area selection screen, each with its own action
 * string. Another button opens SequenceNumListActivity, and each of these four first requires
 * login. A toggle button shows or hides an extra notes panel and swaps its icon.
 */
package com.lanrelor.rubik.registration;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class RegisterNoteActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Passed as the Intent action in submit, one per button, so the receiving screen can tell the
	 * three buttons apart only through this value.
	 */
	static public String BookAction = "BOOK_ACTION";
	static  public String RegisterNormalAction = "REGISTER_NORMAL_ACTION";
	static public String RegisterProlAction = "REGISTER_PRO_ACTION";
	View more;
	ImageView open;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_register_note);
		initView();
		new HeaderView(this).setTitle(getString(R.string.register_note_title)).showHomeButton();
	}

	private void initView() {
		findViewById(R.id.register_note_submit_2).setOnClickListener(this);
		more = BK.findView(this, R.id.register_note_more);
		open = (ImageView) BK.findView(this, R.id.register_note_open);
		BK.findView(this, R.id.register_note_book_submit).setOnClickListener(this);
		BK.findView(this, R.id.register_note_register_normal_submit).setOnClickListener(this);
		BK.findView(this, R.id.register_note_register_pro_submit).setOnClickListener(this);
		BK.findView(this, R.id.register_note_open).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.register_note_book_submit) {
			submit(BookAction);
		} else if (v.getId() == R.id.register_note_submit_2) {
			call();
		} else if (v.getId() == R.id.register_note_open) {
			open();
		}else if(v.getId()==R.id.register_note_register_normal_submit){
			submit(RegisterNormalAction);
		}else if(v.getId()==R.id.register_note_register_pro_submit){
			submit(RegisterProlAction);
		}
	}

	private void submit(String action) {
		if (isLogin()) {
			// The target is named by a class-name string rather than a class literal, so renaming
			// that activity is not caught at compile time.
			startActivity(new Intent().setClassName(this, "zj.health.patient.activitys.SelectHospitalAreaActivity").setAction(action));
		}
	}

	private void call() {
		if (isLogin()) {
			startActivity(new Intent(this, SequenceNumListActivity.class));
		}
	}

	private void open() {
		// A visible panel counts as open: hide it and show the open icon. Otherwise show the panel
		// and switch to the close icon.
		if (more.getVisibility() == View.VISIBLE) {
			ViewUtils.setGone(more, true);
			open.setImageResource(R.drawable.btn_register_note_open_selector);
		} else {
			ViewUtils.setGone(more, false);
			open.setImageResource(R.drawable.btn_register_note_close_selector);
		}
	}

	/**
	 * Returns false after starting the login screen with from=1, so the caller skips its
	 * navigation and the user must tap again after logging in.
	 */
	private boolean isLogin() {
		boolean result = true;
		if (!AppContext.isLogin) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(this, AppConfig.loginActivityClass));
			intent.putExtra("from", 1);
			startActivity(intent);
			result = false;
		}
		return result;
	}
}
