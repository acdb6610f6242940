/*
 * BMI calculator. onClick checks that both fields are filled and numeric, then checks the ranges.
 * It computes the BMI and picks one of four result strings by band. It then opens
 * ToolResultActivity with the formatted result and closes this screen.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * @Description BMI自测: BMI = 体重(kg) / 身高(m)²; below 18.5 result 1, below 24 result 2, below 28
 * result 3, else result 4. Height 50 to 250 cm, weight 10 to 250 kg.
 */

public class ToolBMIActivity extends BaseActivity implements View.OnClickListener {

	EditText highET;
	EditText weightET;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_bmi);
		highET = (EditText) BK.findView(this, R.id.tool_bmi_edt_high);
		weightET = (EditText) BK.findView(this, R.id.tool_bmi_edt_weight);
		BK.findView(this, R.id.submit).setOnClickListener(this);
		new HeaderView(this).setTitle(R.string.tool_bmi_selftest);
	}

	@Override
	public void onClick(View v) {
		// Height is in centimetres and weight in kilograms, as the range checks and the division
		// by 100 show.
		String high = highET.getText().toString().trim();
		String weight = weightET.getText().toString().trim();
		if (high.length() == 0) {
			Toaster.showToast(this, R.string.tool_bmi_input_nohigh);
			return;
		}
		if (weight.length() == 0) {
			Toaster.showToast(this, R.string.tool_bmi_input_noweight);
			return;
		}
		float highF;
		float weightF;
		// Both parses share one catch, so a bad value in either field shows the same toast.
		try {
			highF = Float.parseFloat(high);
			weightF = Float.parseFloat(weight);
		} catch (NumberFormatException e) {
			Toaster.showToast(this, R.string.tool_bmi_input_wrong);
			return;
		}
		// Height is checked first, so when both are out of range only the height toast shows.
		if (highF < 50 || highF > 250) {
			Toaster.showToast(this, R.string.tool_bmi_input_toohigh);
		} else if (weightF < 10 || weightF > 250) {
			Toaster.showToast(this, R.string.tool_bmi_input_tooweight);
		} else {
			// For 170 cm and 65 kg: meter = 1.7, meter² = 2.89 and BMI ≈ 22.49, which is below 24
			// and so gives result 2.
			float meter = highF / 100;
			float bmi = weightF / (meter * meter);
			int resultRes;
			// Each band is exclusive at the top: a BMI of exactly 24 falls to result 3.
			if (bmi < 18.5f) {
				resultRes = R.string.tool_bmi_result_1;
			} else if (bmi < 24) {
				resultRes = R.string.tool_bmi_result_2;
			} else if (bmi < 28) {
				resultRes = R.string.tool_bmi_result_3;
			} else {
				resultRes = R.string.tool_bmi_result_4;
			}
			Intent intent = new Intent(this, ToolResultActivity.class);
			// bmi fills the format argument of the chosen string.
			intent.putExtra("result", getString(resultRes, bmi));
			startActivity(intent);
			// finish removes the form, so going back from the result skips it.
			finish();
		}
	}
}
