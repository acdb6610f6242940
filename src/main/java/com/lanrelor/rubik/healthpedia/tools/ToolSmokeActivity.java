/*
 * Takes two numeric inputs and a three-way radio choice, validates them and computes a single
 * figure that is sent as text to ToolResultActivity. Each failed check shows a toast and leaves
 * the user on the form. The three result title strings are loaded into static fields on every
 * onCreate and concatenated around the computed number.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.SimpleResGeter;
import zj.health.patient.utils.Toaster;

/**
 * @Description 吸烟自测
 */

public class ToolSmokeActivity extends BaseActivity implements View.OnClickListener {

	EditText timeET;
	EditText acountET;
	RadioButton hRB;
	RadioButton nRB;
	RadioButton lRB;

	/**
	 * Static, so all instances share them. Each onCreate reloads them before any click can read
	 * them.
	 */
	private static String resultTitle1;
	private static String resultTitle2;
	private static String resultTitle3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_smoke);

		timeET = (EditText) BK.findView(this, R.id.tool_smoke_edt_time);
		acountET = (EditText) BK.findView(this, R.id.tool_smoke_edt_acount);
		hRB = (RadioButton) BK.findView(this, R.id.tool_smoke_ra_h);
		nRB = (RadioButton) BK.findView(this, R.id.tool_smoke_ra_n);
		lRB = (RadioButton) BK.findView(this, R.id.tool_smoke_ra_l);
		BK.findView(this, R.id.submit).setOnClickListener(this);

		loadResultTitles();

		new HeaderView(this).setTitle(getString(R.string.tool_smoke_selftest));
	}

    private void loadResultTitles() {
        resultTitle1 = SimpleResGeter.getString(ToolSmokeActivity.this, R.string.tool_smoke_result_title_1);
        resultTitle2 = SimpleResGeter.getString(ToolSmokeActivity.this, R.string.tool_smoke_result_title_2);
        resultTitle3 = SimpleResGeter.getString(ToolSmokeActivity.this, R.string.tool_smoke_result_title_3);
    }

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.submit) {
			String time = timeET.getText().toString().trim();
			String acount = acountET.getText().toString().trim();

			// Empty checks come first so that an empty field gets its own message rather than the
			// parse-failure one.
			if (time.length() == 0) {
				Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_notime);
			} else if (acount.length() == 0) {
				Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_noacount);
			} else {
				Float timeF;
				Float acountF;
				try {
					timeF = Float.parseFloat(time);
				} catch (NumberFormatException e) {
					Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_wrongtime);
					return;
				}
				try {
					acountF = Float.parseFloat(acount);
				} catch (NumberFormatException e) {
					Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_wrongacount_1);
					return;
				}

				// Accepted ranges: time 0–90 inclusive, count 0–60 inclusive. Boundary values
				// pass.
				if (timeF > 90 || timeF < 0) {
					Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_wrongtime);

				} else if (acountF < 0) {
					Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_wrongacount_1);

				} else if (acountF > 60) {
					Toaster.showLongToast(ToolSmokeActivity.this, R.string.tool_smoke_input_wrongacount_2);
				} else {
					// The factor stays 1 if no button is checked. The checks run in order, so a
					// later checked button would override an earlier one.
					int styleY = 1;
					if (hRB.isChecked()) {
						styleY = 11;
					}
					if (nRB.isChecked()) {
						styleY = 7;
					}
					if (lRB.isChecked()) {
						styleY = 5;
					}
					Float yead = 365 * timeF;
					// Example: time 10, count 20, factor 7 gives 365 × 10 = 3650, then 3650 × 20 /
					// 60 ≈ 1216.67, × 7 ≈ 8516.67, and / 24 ≈ 354.86. The float is appended to the
					// text through its default string form.
					Float result = styleY * (yead * acountF / 60) / 24;
					String resultStr = resultTitle1 + resultTitle2 + result + resultTitle3;
					Intent intent = new Intent();
					intent.setClass(ToolSmokeActivity.this, ToolResultActivity.class).putExtra("result", resultStr);
					startActivity(intent);
					finish();
				}
			}
		}
	}
}
