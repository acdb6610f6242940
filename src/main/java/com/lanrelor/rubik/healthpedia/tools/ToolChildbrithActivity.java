/*
 * Due date calculator. The wheel picker gives the year, month and day of the last period. onClick
 * builds that date at midnight and adds 280 days. It then shows the due date on
 * ToolResultActivity, or a toast when the input is out of range.
 */
package com.lanrelor.rubik.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.Calendar;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.utils.Toaster;

/**
 * @Description 预产期自测: the due date is the first day of the last period + 280 days. A first
 * day after today, or one whose due date has passed, is wrong input.
 */

public class ToolChildbrithActivity extends BaseActivity implements View.OnClickListener {

	WheelDatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_childbrith);
		datePicker = BK.findView(this, R.id.vaccine_wheel_date_picker);
		BK.findView(this, R.id.submit).setOnClickListener(this);
		new HeaderView(this).setTitle(R.string.tool_childbrith_selftest);
	}

	@Override
	public void onClick(View v) {
		long[] date = datePicker.getLongArrayTime();
		Calendar today = Calendar.getInstance();
		Calendar last = Calendar.getInstance();
		// clear zeroes the time fields so the date sits at midnight; without it the current time
		// of day would leak into the comparisons.
		last.clear();
		// The picker's month is 1-based and Calendar's is 0-based, hence the minus one.
		last.set((int) date[0], (int) date[1] - 1, (int) date[2]);
		Calendar due = (Calendar) last.clone();
		// add rolls over month and year ends, so the 280 days may land in a later year.
		due.add(Calendar.DAY_OF_MONTH, 280);
		// last is compared with the current moment, so today's date as the first day is allowed.
		// due is compared with today's midnight, so a due date of today is still accepted and only
		// earlier ones are rejected.
		if (last.after(today) || due.before(startOfDay(today))) {
			Toaster.showToast(this, R.string.tool_childbrith_input_wrong);
		} else {
			String result = getString(R.string.tool_childbrith_result, due.get(Calendar.YEAR),
					due.get(Calendar.MONTH) + 1, due.get(Calendar.DAY_OF_MONTH));
			Intent intent = new Intent(this, ToolResultActivity.class);
			intent.putExtra("result", result);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Copies the year, month and day of day into a cleared Calendar, giving that date at midnight.
	 */
	private static Calendar startOfDay(Calendar day) {
		Calendar start = Calendar.getInstance();
		start.clear();
		start.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		return start;
	}
}
