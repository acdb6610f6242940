/*
 * Builds a WheelDatePicker and moves its year, month and day wheels with pick, then checks the
 * range each wheel allows and the date getLongArrayTime returns.
 */
package com.pelvofen.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.widget.NumberPicker;

import com.lanrelor.resource.R;
import com.pelvofen.widget.date.WheelDatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** A rule that the date forms rest on: the dates the wheel picker can give. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

	@Test
	public void datePickerGivesOnlyRealDatesUpToToday() {
		WheelDatePicker picker = new WheelDatePicker(RuntimeEnvironment.getApplication(), null);
		NumberPicker year = (NumberPicker) picker.findViewById(R.id.wheel_year);
		NumberPicker month = (NumberPicker) picker.findViewById(R.id.wheel_month);
		NumberPicker day = (NumberPicker) picker.findViewById(R.id.wheel_day);
		Calendar today = Calendar.getInstance();
		// The picker starts at today, with the month counted from 1.
		assertArrayEquals(new long[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
				today.get(Calendar.DAY_OF_MONTH)}, picker.getLongArrayTime());
		// this year: no month or day after today
		assertEquals(today.get(Calendar.MONTH) + 1, month.getMaxValue());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), day.getMaxValue());

		// Subtracting year % 4 and then 4 lands on a past multiple of four, whose February the
		// test expects to have 29 days. If year % 4 is 1, the result is the year minus 5.
		int leap = today.get(Calendar.YEAR) - 4 - today.get(Calendar.YEAR) % 4;
		pick(picker, year, leap);
		pick(picker, month, 2);
		// In a past year all twelve months are open.
		assertEquals(12, month.getMaxValue());
		assertEquals(29, day.getMaxValue());
		// Day 29 is set, then the year moves to one that is not a multiple of four, and the picker
		// must clamp the day to 28.
		day.setValue(29);
		pick(picker, year, leap - 1);
		assertArrayEquals(new long[]{leap - 1, 2, 28}, picker.getLongArrayTime());
	}

	private static void pick(WheelDatePicker picker, NumberPicker wheel, int value) {
		int old = wheel.getValue();
		wheel.setValue(value);
		// NumberPicker.setValue does not call the value-change listener, so onValueChange is
		// called by hand with the old and new values.
		picker.onValueChange(wheel, old, value);
	}
}
