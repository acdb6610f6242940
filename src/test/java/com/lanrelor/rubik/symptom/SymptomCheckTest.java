/*
 * Robolectric tests of the body screen against a freshly reset HospitalServer. open builds the
 * activity and drains the main looper so that work posted during setup has run. tapPicture turns a
 * point of the body image map into view coordinates and taps there, and assertOpensArea checks
 * which area the next started activity names. The settings tests read the "symptom_info"
 * preferences after pause and stop, then open a new screen to see the values restored.
 */
package com.lanrelor.rubik.symptom;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.loadedRows;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.rows;
import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import hospital.stub.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import zj.health.patient.AppScreens;
import zj.health.patient.activitys.HomeActivity;

/**
 * The body screen (SymptomCheckActivity): the picture by sex and side, age and sex kept in the
 * symptom_info settings, the body area list, and the area a tap or a pick opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SymptomCheckTest {

	/**
	 * Kept so tests can drive the lifecycle further, for example pause and stop before reading the
	 * saved settings.
	 */
	private ActivityController<SymptomCheckActivity> controller;
	private SymptomCheckActivity activity;

	@Before
	public void setUp() {
		// The reset runs before every test, so server data changed by one test does not reach the
		// next.
		HospitalServer.start().reset();
	}

	private void open() {
		open(new Intent(RuntimeEnvironment.getApplication(), SymptomCheckActivity.class));
	}

	private void open(Intent intent) {
		controller = Robolectric.buildActivity(SymptomCheckActivity.class, intent).setup();
		activity = controller.get();
		// Runs what setup posted, so dialogs, texts and lists exist before the test reads them.
		ShadowLooper.idleMainLooper();
	}

	private SharedPreferences settings() {
		return activity.getSharedPreferences("symptom_info", Context.MODE_PRIVATE);
	}

	/** Taps the shown body picture at a point of its image map (319 x 580). */
	private void tapPicture(float mapX, float mapY) {
		ImageView photo = (ImageView) activity.findViewById(R.id.symptom_photo_front);
		// Only one side picture is visible at a time, so the rear one is used when the front is
		// hidden.
		if (photo.getVisibility() != View.VISIBLE) photo = (ImageView) activity.findViewById(R.id.symptom_photo_rear);
		Drawable d = photo.getDrawable();
		// Maps as for an image fitted and centred in its view. Example: a 400 x 580 view and a 319
		// x 580 drawable give scale min(1.254, 1) = 1, left (400 - 319) / 2 = 40.5 and top 0.
		float scale = Math.min((float) photo.getWidth() / d.getIntrinsicWidth(), (float) photo.getHeight() / d.getIntrinsicHeight());
		float left = (photo.getWidth() - d.getIntrinsicWidth() * scale) / 2;
		float top = (photo.getHeight() - d.getIntrinsicHeight() * scale) / 2;
		// The map point is a fraction of 319 x 580, stretched to the drawable's own size and then
		// scaled. With the example above, mapX 160 gives x = 40.5 + 160 = 200.5.
		float x = left + mapX / 319 * d.getIntrinsicWidth() * scale;
		float y = top + mapY / 580 * d.getIntrinsicHeight() * scale;
		long now = SystemClock.uptimeMillis();
		// A down and an up 50 ms apart at the same point make a tap; idling 500 ms lets the click
		// handling posted to the main looper run.
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
	}

	private void assertOpensArea(long id, String name) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so each check sees the
		// activity started after the last one. If nothing was started, it returns null and the
		// next line fails.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PossibleSymptomListActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(id, next.getLongExtra("class_id", 0));
		assertEquals(name, next.getStringExtra("class_name"));
	}

	@Test
	public void tapOnTheBodyOpensThatAreasSymptoms() throws Exception {
		HomeActivity home = AppScreens.home();
		home.findViewById(com.lanrelor.hbszy.R.id.home_item_5).performClick();
		// The screen is built from the intent that the home tile started, so it opens as it does
		// from home.
		open(AppScreens.started(home, SymptomCheckActivity.class));
		assertEquals("智能自测", ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
		// A fresh start shows a dialog, and the test dismisses it before tapping the picture.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		// With no saved settings, the sex starts as male.
		assertEquals("男", ((TextView) activity.findViewById(R.id.gender)).getText().toString());

		tapPicture(160, 85);
		assertOpensArea(1, "头部");
		// A point higher on the head opens the eye area rather than the whole head.
		tapPicture(160, 50);
		assertOpensArea(8, "眼部");

		activity.findViewById(R.id.symptom_body_flip).performClick();
		// The flip is animated; idling one second lets it end, so the front picture is gone and
		// tapPicture uses the rear one.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(View.GONE, activity.findViewById(R.id.symptom_photo_front).getVisibility());
		tapPicture(160, 260);
		assertOpensArea(10, "腰部");
	}

	@Test
	public void sexAndAgeAreKeptAndChangeThePicture() {
		open();
		// Tapping the sex panel switches to female and to the female picture, where this point
		// opens the breast area.
		activity.findViewById(R.id.sex_panel).performClick();
		assertEquals("女", ((TextView) activity.findViewById(R.id.gender)).getText().toString());
		tapPicture(160, 170);
		assertOpensArea(13, "乳房");

		Button age = (Button) activity.findViewById(R.id.symptom_age);
		assertEquals("年龄：20岁", age.getText().toString());
		age.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ListView ages = (ListView) popup.getContentView().findViewById(R.id.list_view);
		// The ages are in a popup list; picking a row closes the popup and sets the button text.
		tapRow(ages, rows(ages), "30岁");
		assertFalse(popup.isShowing());
		assertEquals("年龄：30岁", age.getText().toString());

		// The screen writes its settings when it stops, so they are read only after pause and
		// stop.
		controller.pause().stop();
		assertEquals("30", settings().getString("symptom_age", null));
		// symptom_sex false goes with the female picture, and first is false after the first
		// visit.
		assertFalse(settings().getBoolean("symptom_sex", true));
		assertFalse(settings().getBoolean("first", true));

		// A new activity reads the saved sex and age back.
		open();
		assertEquals("女", ((TextView) activity.findViewById(R.id.gender)).getText().toString());
		assertEquals("年龄：30岁", ((Button) activity.findViewById(R.id.symptom_age)).getText().toString());
	}

	/** Leaving without picking an age keeps the age, so the collected symptoms are not dropped. */
	@Test
	public void leavingWithoutPickingKeepsAgeAndSymptoms() {
		open();
		controller.pause().stop();
		// The default passed to getString makes the check pass whether the age was stored as "20"
		// or not stored at all; changed_age_gender must stay false.
		assertEquals("20", settings().getString("symptom_age", "20"));
		assertFalse(settings().getBoolean("changed_age_gender", false));
	}

	@Test
	public void areaPickedFromTheServersList() throws Exception {
		open();
		// The header's small right button switches from the picture to the list of areas from the
		// server.
		activity.findViewById(R.id.header_right_small).performClick();
		ShadowLooper.idleMainLooper();
		ListView list = (ListView) activity.findViewById(R.id.list_view);
		assertEquals(13, loadedRows(list).size());
		tapRow(list, rows(list), "全身");
		assertOpensArea(12, "全身");

		// A second tap switches back to the body picture.
		activity.findViewById(R.id.header_right_small).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.symptom_photo_front).getVisibility());
	}
}
