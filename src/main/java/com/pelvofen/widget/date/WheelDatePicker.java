/*
 * Three NumberPickers hold the year, month and day. init sets their ranges, starts them on today
 * and then calls limit() to tighten the month and day maxima. Changes to the year or month call
 * limit() again through onValueChange; the day wheel has no listener.
 */
package com.pelvofen.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lanrelor.resource.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year / month / day wheels (layout widget_date_picker) for a date in the past hundred years up
 * to today; it starts on today. The month wheel stops at today's month in this year and the day
 * wheel at the month's last day (or today).
 */
public class WheelDatePicker extends LinearLayout implements NumberPicker.OnValueChangeListener {

	private static final int YEARS = 100;

	private NumberPicker year;
	private NumberPicker month;
	private NumberPicker day;

	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.widget_date_picker, this, true);
		year = (NumberPicker) findViewById(R.id.wheel_year);
		month = (NumberPicker) findViewById(R.id.wheel_month);
		day = (NumberPicker) findViewById(R.id.wheel_day);
		Calendar today = Calendar.getInstance();
		// With YEARS at 100 the year wheel runs from a hundred years before the current year up to
		// the current year, and it does not wrap past either end.
		year.setMinValue(today.get(Calendar.YEAR) - YEARS);
		year.setMaxValue(today.get(Calendar.YEAR));
		year.setValue(today.get(Calendar.YEAR));
		year.setWrapSelectorWheel(false);
		month.setMinValue(1);
		month.setMaxValue(12);
		month.setValue(today.get(Calendar.MONTH) + 1);
		day.setMinValue(1);
		day.setMaxValue(31);
		day.setValue(today.get(Calendar.DAY_OF_MONTH));
		year.setOnValueChangedListener(this);
		month.setOnValueChangedListener(this);
		limit();
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		limit();
	}

	private void limit() {
		Calendar today = Calendar.getInstance();
		boolean thisYear = year.getValue() == today.get(Calendar.YEAR);
		month.setMaxValue(thisYear ? today.get(Calendar.MONTH) + 1 : 12);
		// Day 1 of the chosen month is used only to ask the calendar how many days that month has:
		// 28 for February in a non-leap year, 29 in a leap year.
		int maxDay = new GregorianCalendar(year.getValue(), month.getValue() - 1, 1)
				.getActualMaximum(Calendar.DAY_OF_MONTH);
		// In the current month of the current year the last day that can be picked is today.
		if (thisYear && month.getValue() == today.get(Calendar.MONTH) + 1) {
			maxDay = today.get(Calendar.DAY_OF_MONTH);
		}
		day.setMaxValue(maxDay);
	}

	/**
	 * @return {year, month (1-12), day of month}
	 */
	public long[] getLongArrayTime() {
		return new long[]{year.getValue(), month.getValue(), day.getValue()};
	}
}
