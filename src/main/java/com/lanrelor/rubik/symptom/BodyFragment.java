/*
 * Shows a paged list of body items that BodyListTask loads through the PagedItemFragment base, and
 * turns a tap on an item into a BodyEvent posted on the shared bus. The integer type comes from
 * the fragment arguments on first creation and from the saved state after that, and it is written
 * back on every save.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.BodyListAdapter;
import com.lanrelor.rubik.symptom.event.BodyEvent;
import com.lanrelor.rubik.symptom.model.ListItemBodyModel;
import com.lanrelor.rubik.symptom.task.BodyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class BodyFragment extends PagedItemFragment<ListItemBodyModel> {

	int type;

	/**
	 * The value goes under the "type" key, the same key onCreate reads from the arguments and
	 * onSaveInstanceState writes to the saved state.
	 */
	public static BodyFragment newInstance(int type) {
		BodyFragment f = new BodyFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		f.setArguments(bundle);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation there is no saved state, so type comes from the arguments. With no
		// arguments it keeps its default of 0.
		if (savedInstanceState == null) {
			Bundle args = getArguments();
			if (args != null) {
				type = args.getInt("type");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
			type = savedInstanceState.getInt("type");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putInt("type", type);
	}

	@Override
	protected List<ListItemBodyModel> createList() {
		return new ArrayList<ListItemBodyModel>();
	}

	@Override
	protected ListPagerRequestListener createRequest() {
		return new BodyListTask(getActivity(), this);
	}

	@Override
	protected FactoryAdapter<ListItemBodyModel> createAdapter(
			List<ListItemBodyModel> list) {
		return new BodyListAdapter(getActivity(), list);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Taps only post when the base class allows item clicks. The event carries the item's id
		// and name, so a subscriber has both values without looking the item up again.
		if (isItemClickable()) {
			ListItemBodyModel item = (ListItemBodyModel) l
					.getItemAtPosition(position);
			BodyEvent event = new BodyEvent(item.id, item.name);
			BusProvider.getInstance().post(event);
		}
	}
}
