/*
 * Hosts ReportExaminationListFragment for the patient code given in the launching intent. The code
 * is kept in saved state, so a recreated activity builds the fragment with the same code. initView
 * sets the header and replaces whatever is in list_container with a new fragment.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportExaminationListActivity extends BaseFragmentActivity {
	String patientCode;
	private TextView medicard;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_report_examination_fragment);
		    if (savedInstanceState == null) {
	            Intent intent = getIntent();
	            if (intent != null) {
	            	// patientCode is read through getExtras, so the launching intent must carry
	            	// extras.
	            	patientCode = intent.getExtras().getString("patientCode");
	            }
	        } else {
	            Bundles.restoreInstanceState(this, savedInstanceState);
	            patientCode = savedInstanceState.getString("patientCode");
	        }
		initView();
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("patientCode", patientCode);
	}
	/**
	 * Runs on every onCreate, including after recreation, and replace leaves one fragment in
	 * list_container.
	 */
	private void initView() {
		new HeaderView(this).showBackButton().setTitle(R.string.report_jcd_list);
		ReportExaminationListFragment fragment = ReportExaminationListFragment.newInstance(patientCode);
		getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
	}
}
