/*
 * Hosts ReportAssayListFragment for one patient and passes on the patient code and name. On first
 * creation these come from the launching intent; after recreation they come from saved state.
 * initView then sets the header and puts a new fragment into list_container.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportAssayListActivity extends BaseFragmentActivity {
	String patientCode;
	String patientName;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report_examination_fragment);
		    if (savedInstanceState == null) {
	            Intent intent = getIntent();
	            if (intent != null) {
	            	// patientCode is read through getExtras, so the intent must carry extras.
	            	// patientName is read directly and stays null if absent.
	            	patientCode = intent.getExtras().getString("patientCode");
	            	patientName = intent.getStringExtra("patientName");
	            }
	        } else {
	            Bundles.restoreInstanceState(this, savedInstanceState);
	            patientCode = savedInstanceState.getString("patientCode");
	            patientName = savedInstanceState.getString("patientName");
	        }
		initView();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("patientCode", patientCode);
		outState.putString("patientName", patientName);
	}
	/**
	 * Runs on every onCreate, including after recreation. replace swaps out any fragment already
	 * in list_container instead of stacking a second one.
	 */
	private void initView() {
		new HeaderView(this).showBackButton().setTitle(R.string.report_jyd_list);
		// The patient code becomes the fragment's treateCard.
		ReportAssayListFragment fragment = 	ReportAssayListFragment.newInstance(patientCode,patientName);
		getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
	}
}
