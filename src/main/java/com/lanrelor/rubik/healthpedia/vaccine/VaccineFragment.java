/*
 * Paged list of vaccine items, filtered by a scope and a date. The four longs arrive through
 * newInstance arguments and survive recreation through onSaveInstanceState. When PagedItemFragment
 * asks for its request, they go to VaccineListTask; the base class also calls createList and
 * createAdapter to hold and show the pages. A tapped item is not opened here. It is posted as a
 * VaccineEvent on the shared bus for whoever is registered.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.ListItemVaccineAdapter;
import com.lanrelor.rubik.healthpedia.event.VaccineEvent;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineFragment extends PagedItemFragment<ListItemVaccineModel> {

    /**
     * All four stay 0 when no arguments were set.
     */
    long scope;
    long year;
    long month;
    long day;

    public static VaccineFragment newInstance(long scope, long year, long month, long day) {
        VaccineFragment fragment = new VaccineFragment();
        Bundle args = new Bundle();
        args.putLong("scope", scope);
        args.putLong("year", year);
        args.putLong("month", month);
        args.putLong("day", day);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no saved state the arguments are read. If they are null, every field keeps 0.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                scope = args.getLong("scope");
                year = args.getLong("year");
                month = args.getLong("month");
                day = args.getLong("day");
            }
        } else {
            // After recreation the values are read from the saved bundle under the same keys
            // onSaveInstanceState writes.
            Bundles.restoreInstanceState(this, savedInstanceState);
            scope = savedInstanceState.getLong("scope");
            year = savedInstanceState.getLong("year");
            month = savedInstanceState.getLong("month");
            day = savedInstanceState.getLong("day");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("scope", scope);
        outState.putLong("year", year);
        outState.putLong("month", month);
        outState.putLong("day", day);
    }

    @Override
    protected List<ListItemVaccineModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The fields are read when this is called, so onCreate must already have filled them. The
        // fragment itself is handed to the task.
        return new VaccineListTask(getActivity(), this).setParams(scope, year, month, day);
    }

    @Override
    protected FactoryAdapter<ListItemVaccineModel> createAdapter(List<ListItemVaccineModel> list) {
        return new ListItemVaccineAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The item from the list is cast to ListItemVaccineModel, so the adapter must hold only
        // that type at clickable positions.
        if (isItemClickable()) {
            ListItemVaccineModel item = (ListItemVaccineModel) l.getItemAtPosition(position);
            VaccineEvent event = new VaccineEvent(item.id, item.name);
            // Only a subscriber registered at post time gets the event. VaccineListActivity
            // registers only between onResume and onPause, so a tap while it is paused reaches no
            // one there.
            BusProvider.getInstance().post(event);
        }
    }
}
