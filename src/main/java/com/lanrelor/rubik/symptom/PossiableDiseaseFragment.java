/*
 * Shows a paged list of candidate diseases that PossiableDiseaseListTask fetches for the given
 * symptom ids and question option ids. Tapping an item opens the disease detail activity, named by
 * a class-name string. The two id strings come from the arguments on first creation and from the
 * saved state after that. The saved-state keys differ from the argument keys.
 */
package com.lanrelor.rubik.symptom;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.symptom.model.ListItemDiseaseModel;
import com.lanrelor.rubik.symptom.task.PossiableDiseaseListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossiableDiseaseFragment extends PagedItemFragment<ListItemDiseaseModel> {
	
	String questionOptionIds;
	String symptomIds;
	
	public static PossiableDiseaseFragment newInstance(String symptomIds,
			String questionOptionIds) {
		PossiableDiseaseFragment f = new PossiableDiseaseFragment();
		Bundle args = new Bundle();
		// These argument keys must match the ones onCreate reads when there is no saved state.
		args.putString("symptom_id_list", symptomIds);
		args.putString("question_option_id_list", questionOptionIds);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				symptomIds = args.getString("symptom_id_list");
				questionOptionIds = args.getString("question_option_id_list");
			}
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			// These keys must match the ones onSaveInstanceState writes, not the argument keys.
			questionOptionIds = savedInstanceState.getString("questionOptionIds");
			symptomIds = savedInstanceState.getString("symptomIds");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("questionOptionIds", questionOptionIds);
		outState.putString("symptomIds", symptomIds);
	}

	@Override
	protected List<ListItemDiseaseModel> createList() {
		return new ArrayList<ListItemDiseaseModel>();
	}

	@Override
	protected ListPagerRequestListener createRequest() {
		// The ids are handed to the task before it runs. If the fragment was created without
		// arguments, both ids are null.
		return new PossiableDiseaseListTask(getActivity(), this).setIds(symptomIds, questionOptionIds);
	}

	@Override
	protected FactoryAdapter<ListItemDiseaseModel> createAdapter(
			List<ListItemDiseaseModel> list) {
		return new DiseaseListAdapter(getActivity(), list);
	}
	
	@Override
	public void onListItemClick(final ListView l, View v, final int position, final long id) {
		super.onListItemClick(l, v, position, id);
		if(isItemClickable()) {
			ListItemDiseaseModel item = (ListItemDiseaseModel) l
					.getItemAtPosition(position);
			Intent intent = new Intent();
			// The target is named by a string rather than a class reference, so a wrong name only
			// fails when startActivity runs, with ActivityNotFoundException.
			intent.setComponent(new ComponentName(getActivity(), "com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity"));
			intent.putExtra("class_id", item.id);
			intent.putExtra("class_name", item.name);
			startActivity(intent);
		}
	}
}
