/*
 * Shows a paged list of symptoms for one class id, fetched by PossibleSymptomListTask. A tap opens
 * QuestionListActivity when the symptom has questions. Otherwise it goes straight to
 * PossibleListAcvity, passing the item itself as a parcelable extra. The class id comes from the
 * arguments on first creation and from the saved state after that.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.ListItemPossibleSymptomAdapter;
import com.lanrelor.rubik.symptom.task.PossibleSymptomListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemPossibleSymptomModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossibleSymptomFragment extends PagedItemFragment<ListItemPossibleSymptomModel> {

	long classId;
	
	public static PossibleSymptomFragment newInstance(long classId) {
		PossibleSymptomFragment f = new PossibleSymptomFragment();
		Bundle args = new Bundle();
		// The argument key "id" is read in onCreate, while the saved state uses "classId".
		args.putLong("id", classId);
		f.setArguments(args);
		return f;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState == null) {
			Bundle args = getArguments();
			if(args != null) {
				classId = args.getLong("id");
			}
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			classId = savedInstanceState.getLong("classId");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putLong("classId", classId);
	}
	
	@Override
	protected List<ListItemPossibleSymptomModel> createList() {
		return new ArrayList<ListItemPossibleSymptomModel>();
	}

	@Override
	protected ListPagerRequestListener createRequest() {
		// The class id is 0 when the fragment was created without arguments.
		return new PossibleSymptomListTask(getActivity(), this).setClassId(classId);
	}

	@Override
	protected FactoryAdapter<ListItemPossibleSymptomModel> createAdapter(
			List<ListItemPossibleSymptomModel> list) {
		return new ListItemPossibleSymptomAdapter(getActivity(), list);
	}
	
	@Override
	public void onListItemClick(final ListView l, View v, final int position, final long id) {
		super.onListItemClick(l, v, position, id);
		if(isItemClickable()) {
			ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) l
					.getItemAtPosition(position);
			// A symptom with questions is answered first. A symptom without questions is added to
			// the chosen list at once.
			if(item.hasQuestion()) {
				Intent intent = new Intent(getActivity(), QuestionListActivity.class);
				intent.putExtra("class_id", item.symptomId);
				intent.putExtra("class_name", item.symptomName);
				startActivity(intent);
			}else {
				Intent intent = new Intent(getActivity(), PossibleListAcvity.class);
				// PossibleListAcvity reads this "item" extra in loadItems and requires it there.
				intent.putExtra("item", item);
				startActivity(intent);
			}
		}
	}
}
