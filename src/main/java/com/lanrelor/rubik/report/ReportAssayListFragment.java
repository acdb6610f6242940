/*
 * Pages through the assay reports for one card and patient, and opens a report when an item is
 * tapped. The card and name arrive through newInstance's arguments, or from saved state after
 * recreation. Both go to the AssayListTask filter, and the card also goes to the adapter.
 * PagedItemFragment drives loading through createList, createRequest and createAdapter.
 * onLoadFinish sets the empty text before handing the results to the base class.
 */
package com.lanrelor.rubik.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.report.adapter.ListItemReportAssayAdapter;
import com.lanrelor.rubik.report.model.AssayListItemMode;
import com.lanrelor.rubik.report.task.AssayListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class ReportAssayListFragment extends PagedItemFragment<AssayListItemMode> {
	String treateCard;
	String patientName;
	public static ReportAssayListFragment newInstance(String treateCard,String patientName) {
		ReportAssayListFragment fragment = new ReportAssayListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("treateCard", treateCard);
		bundle.putString("patientName", patientName);
		fragment.setArguments(bundle);
		return fragment;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the values come from the arguments; after recreation they come from
		// what onSaveInstanceState wrote. With no arguments, both stay null.
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			if (bundle != null) {
				treateCard = bundle.getString("treateCard");
				patientName = bundle.getString("patientName");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			treateCard = savedInstanceState.getString("treateCard");
			patientName = savedInstanceState.getString("patientName");
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("treateCard", treateCard);
		outState.putString("patientName", patientName);
	}
	@Override
	protected List<AssayListItemMode> createList() {
		return new ArrayList<AssayListItemMode>();
	}
	@Override
	protected ListPagerRequestListener createRequest() {
		// The filter uses the fields set in onCreate, so the request has to be created after
		// onCreate has run.
		AssayListTask task = new AssayListTask(getActivity(), this);
		task.setFilter(treateCard,patientName);
		return task;
	}
	@Override
	protected FactoryAdapter<AssayListItemMode> createAdapter(List<AssayListItemMode> data) {
		ListItemReportAssayAdapter adapter = new ListItemReportAssayAdapter(getActivity(), data);
		// The adapter gets the same card that filters the request.
		adapter.setCard(treateCard);
		return adapter;
	}
	@Override
	public void onLoadFinish(List<AssayListItemMode> data) {
		// Null or empty results set the no-result text first, so it is already in place when the
		// base class shows the empty list.
		if (data == null || data.size() == 0) {
			setEmptyText(R.string.tip_no_searh_result);
		}
		super.onLoadFinish(data);
	}
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Returns early when isUsable is false, after the base handling has already run.
		if (!isUsable()) {
			return;
		}
		// Only the item's assay number is passed on, as the assayCode extra.
		AssayListItemMode model = (AssayListItemMode) l.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), ReportPhysicalAssayActivity.class);
		intent.putExtra("assayCode", model.assay_no);
		startActivity(intent);
	}

}
