/*
 * A paged list of doctors that match a keyword, loaded through DoctorSearchListTask. A tapped row
 * opens DoctorDetailActivity directly instead of posting a bus event. The keyword comes from the
 * arguments on first creation or from saved state after recreation. DoctorSearchActivity changes
 * it through setKeyword before it reloads.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DoctorSearchFragment extends PagedItemFragment<ListItemDoctor> {

	public static DoctorSearchFragment newInstance(String keyword) {
		DoctorSearchFragment fragment = new DoctorSearchFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		fragment.setArguments(args);
		return fragment;
	}

	String keyword;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		if (icicle == null) {
			Bundle args = getArguments();
			if (args != null) {
				keyword = args.getString("keyword");
			}
		} else {
			Bundles.restoreInstanceState(this, icicle);
			keyword = icicle.getString("keyword");
		}
	}

	/**
	 * Only changes the field that createRequest and onSaveInstanceState read. A task already built
	 * keeps its old keyword unless it is updated separately, as DoctorSearchActivity does.
	 */
	public void setKeyword(String str) {
		keyword = str;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        // Uses the no-result tip as the empty text for this list.
        setEmptyText(R.string.tip_no_searh_result);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("keyword", keyword);
	}

	@Override
	protected List<ListItemDoctor> createList() {
		List<ListItemDoctor> models = new ArrayList<ListItemDoctor>();
		return models;
	}

	@Override
	protected ListPagerRequestListener createRequest() {
		// The keyword is passed on as it is, including null when there was no argument.
		return new DoctorSearchListTask(getActivity(), this).setKeyword(keyword);
	}

	@Override
	protected FactoryAdapter<ListItemDoctor> createAdapter(
			List<ListItemDoctor> items) {
		return new ListItemDoctorAdapter(getActivity(), items);
	}

	@Override
	public int getLoadMoreText() {
		// Replaces the base class's load-more label with a doctor-specific string.
		return R.string.doctor_load_more;
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
        if (isItemClickable()) {
            ListItemDoctor listItem = (ListItemDoctor) l.getItemAtPosition(position);

            Intent i = new Intent(getActivity(), DoctorDetailActivity.class);
            // The same extra keys that DoctorListActivity uses when it opens the detail screen.
            i.putExtra("class_id", listItem.id);
            i.putExtra("class_name", listItem.name);
            startActivity(i);
        }
    }

}
