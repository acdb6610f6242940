/*
 * Keeps the user's working list of chosen symptoms. It merges the AppContext list with the symptom
 * passed as the "item" extra, shows the result, and removes entries when a delete event arrives on
 * the bus. Submit flattens the entries into JSON arrays of symptom ids and question option ids and
 * opens PossibleDiseaseListActivity. The header add icon copies the list into AppContext and
 * returns to PossibleSymptomListActivity to pick more. AppContext holds the list between these
 * screens and is cleared when the age or gender changed.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.adapter.ListItemSymptomAdapter;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class PossibleListAcvity extends BaseActivity {
	ListView listView;
	ArrayList<ListItemPossibleSymptomModel> items;
	Button submitButton;
	TextView emptyView;
	private ListItemSymptomAdapter adapter;
	private AppContext appContext;
	private HeaderView header;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_top_listview);
		ViewUtils.setGone(findViewById(R.id.list_bottom_view), false);
		ViewUtils.setGone(findViewById(R.id.list_empty_view), false);
		bindViews();
		appContext = AppContext.getInstance();
		header = new HeaderView(this).setRightSmallIcon(R.drawable.ico_add);
		header.setTitle(R.string.symptom_possible_title);
		// loadItems must run before setupList, because the adapter is built around the items list.
		loadItems(savedInstanceState);
		setupList();
	}
	
	private void bindViews() {
		listView = (ListView) BK.findView(this, R.id.list_view);
		submitButton = (Button) BK.findView(this, R.id.submit);
		emptyView = (TextView) BK.findView(this, R.id.emptyview);
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openDiseaseList();
			}
		});
		findViewById(R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openEyeSymptoms();
			}
		});
	}

	private void setupList() {
		submitButton.setText(R.string.symptom_possible_watch);
		emptyView.setText(R.string.symptom_possible_empty_tip);
		adapter = new ListItemSymptomAdapter(this, items);
		listView.setEmptyView(emptyView);
		listView.setAdapter(adapter);
		updateSubmitState();
	}

	private void loadItems(Bundle savedInstanceState) {
		// A change of age or gender discards earlier choices. The flag is then reset so the
		// clearing happens only once.
		if(SharedPresUtils.isChangedAgeGender(this)) {
			appContext.clearPossibleSymptoms();
			SharedPresUtils.setChangedAgeGender(this, false);
		}
		if(savedInstanceState == null) {
			if (items == null) {
				items = new ArrayList<ListItemPossibleSymptomModel>();
			}
			items.addAll(appContext.getPossibleSymptoms());
			// The launching intent must carry "item", because the loop below reads its symptomId.
			ListItemPossibleSymptomModel newItem = getIntent().getParcelableExtra("item");
			// drop an earlier entry of the same symptom before adding the new one
			Iterator<ListItemPossibleSymptomModel> iterator = items.iterator();
			while(iterator.hasNext()) {
				ListItemPossibleSymptomModel item = iterator.next();
				if(item.symptomId == newItem.symptomId) {
					iterator.remove();
				}
			}
			// The new item is appended last, so choosing a symptom again moves it to the end with
			// its latest data.
			items.add(newItem);
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			// After recreation the list comes only from the saved state, without merging
			// AppContext again.
			items = savedInstanceState.getParcelableArrayList("items");
		}
	}

	private void updateSubmitState() {
		// Submit is enabled only while the list has entries, and the list's empty view shows
		// otherwise.
		if(adapter.isEmpty()) {
        	submitButton.setEnabled(false);
        } else {
        	submitButton.setEnabled(true);
        }
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putParcelableArrayList("items", items);
	}
	
	public void openEyeSymptoms() {
		// AppContext is replaced with the current list so the choices survive the trip. With
		// CLEAR_TOP and SINGLE_TOP, an existing PossibleSymptomListActivity in the task is reused,
		// and the activities above it, including this one, are finished.
		appContext.clearPossibleSymptoms();
		appContext.addPossibleSymptoms(items);
		Intent intent = new Intent(this, PossibleSymptomListActivity.class);
		intent.putExtra("class_id", 8L);
		intent.putExtra("class_name", getString(R.string.symptom_possible_eye));
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registered only while resumed, so delete events reach this list only while it is in the
		// foreground.
		BusProvider.getInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}
	
	@Subscribe public void delete(ListItemPossibleSymptomModel item) {
		// The item is removed from both the local list and the shared AppContext list by equals,
		// then the adapter and submit state are refreshed.
		items.remove(item);
		appContext.getPossibleSymptoms().remove(item);
		adapter.notifyDataSetChanged();
		updateSubmitState();
	}
	
	public void openDiseaseList() {
		// The shared list is cleared before leaving, and the ids are taken from the local items.
		appContext.clearPossibleSymptoms();
		JSONArray symptomIds = new JSONArray();
		JSONArray questionOptionIds = new JSONArray();
		int total = items.size();
		for(int i = 0;i < total ; ++i) {
			ListItemPossibleSymptomModel item = items.get(i);
			// For example, two items with ids 3 and 5, where the second has related ids [11, 12],
			// give "[3,5]" and "[11,12]". The options are flattened and no longer tied to their
			// symptom.
			symptomIds.put(item.symptomId);
			if(item.relatedIds != null && !item.relatedIds.isEmpty()) {
				int count = item.relatedIds.size();
				for(int j = 0;j < count ; ++j) {
					questionOptionIds.put(item.relatedIds.get(j));
				}
			}
		}
		Intent intent = new Intent(this, PossibleDiseaseListActivity.class);
		intent.putExtra("symptom_id_list", symptomIds.toString());
		intent.putExtra("question_option_id_list", questionOptionIds.toString());
		startActivity(intent);
	}
}
