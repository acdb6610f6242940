/*
 * Lists time buckets for one department and opens the day's doctor schedule for the chosen bucket.
 * The department code and name come from intent extras or from saved state, and the list comes
 * from the G002013 request. The intent's action passes through unchanged to
 * ToDayDoctorScheduleActivity, together with the chosen date.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.registration.adapter.RegisterTimeBucketAdapter;
import com.lanrelor.rubik.registration.model.TimeBucketModel;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class RegisterTimeBucketActivity extends BaseLoadingActivity<ArrayList<TimeBucketModel>> {
	ListView lv;
	String deptCode;
	String deptName;
	String action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_view);
		lv = (ListView) BK.findView(this, R.id.list_view);

		if (savedInstanceState == null) {
			// Intent keys are snake_case while saved-state keys are camelCase, so each pair must
			// stay matched with its own writer.
			deptCode = getIntent().getExtras().getString("dept_code");
			deptName = getIntent().getExtras().getString("dept_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			deptCode = savedInstanceState.getString("deptCode");
			deptName = savedInstanceState.getString("deptName");
		}
		new HeaderView(this).setTitle(deptName);
		new RequestPagerBuilder(this).api("G002013").setParse("list", TimeBucketModel.class).requestIndex();
		// The action is read from the intent even after recreation, because Android keeps the
		// launching intent, so it is not saved in onSaveInstanceState.
		action = getIntent().getAction();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("deptCode", deptCode);
		outState.putString("deptName", deptName);
	}

	@Override
	public void onLoadFinish(ArrayList<TimeBucketModel> t) {
		lv.setAdapter(new RegisterTimeBucketAdapter(this, t));
		// The click listener is attached only once data arrives, so taps before loading do
		// nothing.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The target receives the same dept_code and dept_name keys this activity reads,
				// plus the bucket's date.
				TimeBucketModel schedule = (TimeBucketModel) parent.getItemAtPosition(position);
				Intent intent = new Intent(RegisterTimeBucketActivity.this, ToDayDoctorScheduleActivity.class);
				intent.setAction(action);
				intent.putExtra("date", schedule.date);
				intent.putExtra("dept_code", deptCode);
				intent.putExtra("dept_name", deptName);
				startActivity(intent);
			}
		});
	}

}
