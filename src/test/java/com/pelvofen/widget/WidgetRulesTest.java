package com.pelvofen.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.NumberPicker;

import com.lanrelor.resource.R;
import com.pelvofen.widget.date.WheelDatePicker;
import com.pelvofen.widget.imagemap.PolyArea;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Rules that screens rest on: the date a picker can give, the letter bar, image-map hits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

	@Test
	public void datePickerGivesOnlyRealDatesUpToToday() {
		WheelDatePicker picker = new WheelDatePicker(RuntimeEnvironment.getApplication());
		NumberPicker year = (NumberPicker) picker.findViewById(R.id.wheel_year);
		NumberPicker month = (NumberPicker) picker.findViewById(R.id.wheel_month);
		NumberPicker day = (NumberPicker) picker.findViewById(R.id.wheel_day);
		Calendar today = Calendar.getInstance();
		assertArrayEquals(new long[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
				today.get(Calendar.DAY_OF_MONTH)}, picker.getLongArrayTime());
		// this year: no month or day after today
		assertEquals(today.get(Calendar.MONTH) + 1, month.getMaxValue());
		assertEquals(today.get(Calendar.DAY_OF_MONTH), day.getMaxValue());

		int leap = today.get(Calendar.YEAR) - 4 - today.get(Calendar.YEAR) % 4;
		pick(picker, year, leap);
		pick(picker, month, 2);
		assertEquals(12, month.getMaxValue());
		assertEquals(29, day.getMaxValue());
		day.setValue(29);
		pick(picker, year, leap - 1);
		assertArrayEquals(new long[]{leap - 1, 2, 28}, picker.getLongArrayTime());
	}

	private static void pick(WheelDatePicker picker, NumberPicker wheel, int value) {
		int old = wheel.getValue();
		wheel.setValue(value);
		picker.onValueChange(wheel, old, value);
	}

	@Test
	public void letterBarReportsTheLetterUnderTheFingerOncePerChange() {
		LetterListView bar = new LetterListView(RuntimeEnvironment.getApplication());
		bar.layout(0, 0, 30, 270); // 27 letters of 10 px
		final List<String> seen = new ArrayList<String>();
		bar.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String letter, int index) {
				seen.add(letter + index);
			}
		});
		touch(bar, MotionEvent.ACTION_DOWN, 5);
		touch(bar, MotionEvent.ACTION_MOVE, 8);
		touch(bar, MotionEvent.ACTION_MOVE, 25);
		touch(bar, MotionEvent.ACTION_MOVE, 300);
		touch(bar, MotionEvent.ACTION_UP, 300);
		touch(bar, MotionEvent.ACTION_DOWN, 5);
		assertEquals("[A0, C2, #26, A0]", seen.toString());
	}

	private static void touch(LetterListView bar, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, 10, y, 0);
		bar.onTouchEvent(e);
		e.recycle();
	}

	@Test
	public void imageMapAreaHitsInsideItsPolygonOnly() {
		// an L: the notch at the upper right is outside
		PolyArea area = new PolyArea(7, "胸部", null, new float[]{0, 0, 4, 0, 4, 6, 10, 6, 10, 10, 0, 10});
		assertTrue(area.contains(2, 2));
		assertTrue(area.isInArea(8, 8));
		assertFalse(area.contains(8, 2));
		assertFalse(area.isInArea(12, 8));
	}
}
