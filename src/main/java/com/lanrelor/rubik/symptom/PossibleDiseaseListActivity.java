/*
 * Hosts PossiableDiseaseFragment in the list container and passes it the symptom id and question
 * option id strings. These come from the intent extras or from the saved state. The header's back
 * target is PossibleSymptomListActivity.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleDiseaseListActivity extends BaseFragmentActivity {

	String symptomIds;
	String questionOptionIds;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);

		new HeaderView(this).setTitle(R.string.symptom_possible_disease).setBackTarget(PossibleSymptomListActivity.class, true);

		// Must run before the fragment is built, because newInstance copies the current values of
		// both fields.
		readExtras(savedInstanceState);
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// This replace runs on every create, including after recreation, so a new fragment with
		// the restored ids takes the container's place.
		transaction.replace(R.id.list_container, PossiableDiseaseFragment.newInstance(symptomIds, questionOptionIds));
		transaction.commit();
	}

	private void readExtras(Bundle savedInstanceState) {
		if(savedInstanceState== null) {
			this.symptomIds = getIntent().getStringExtra("symptom_id_list");
			this.questionOptionIds = getIntent().getStringExtra("question_option_id_list");
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			symptomIds = savedInstanceState.getString("symptomIds");
			questionOptionIds = savedInstanceState.getString("questionOptionIds");
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("symptomIds", symptomIds);
		outState.putString("questionOptionIds", questionOptionIds);
	}
}
