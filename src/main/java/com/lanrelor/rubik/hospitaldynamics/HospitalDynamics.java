/*
 * Shows a loading screen with the medical treatment process layout and a fixed header title, built
 * on BaseLoadingActivity.
 */
package com.lanrelor.rubik.hospitaldynamics;

import android.os.Bundle;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.model.HospitalDynamicsModel;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

public class HospitalDynamics extends BaseLoadingActivity<HospitalDynamicsModel> {
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the base class already has it when it runs.
		setContentView(R.layout.medicaltreatmentprocess);
		super.onCreate(savedInstanceState);
		new HeaderView(this).setTitle("就医流程");
	}

	@Override
	public void onLoadFinish(HospitalDynamicsModel object) {

	}



}
