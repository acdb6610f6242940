/*
 * Hosts PossibleSymptomFragment for a class id, with a title taken from the intent extras or the
 * saved state. The class id defaults to 0 when the extra is absent.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleSymptomListActivity extends BaseFragmentActivity {

	private HeaderView header;
	long classId;
	String className;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		readExtras(savedInstanceState);
		header = new HeaderView(this);
		header.setTitle(className);
		// Not added to the back stack, so Back leaves the activity instead of emptying the
		// container.
		showFragment(PossibleSymptomFragment.newInstance(classId), false);
	}
	
	private void readExtras(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			classId = getIntent().getLongExtra("class_id", 0L);
			className = getIntent().getStringExtra("class_name");
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			classId = savedInstanceState.getLong("classId");
			className = savedInstanceState.getString("className");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putLong("classId", classId);
		outState.putString("className", className);
	}
	
	/**
	 * Replaces whatever is in the list container. When addToBackStack is true, Back restores the
	 * previous fragment.
	 */
	private void showFragment(Fragment fragment, boolean addToBackStack) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}
}
