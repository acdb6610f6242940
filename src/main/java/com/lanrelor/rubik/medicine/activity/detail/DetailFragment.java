/*
 * Shows a non-paged list of DetailModel entries for one record, drawn by DetailAdapter as title
 * and content rows. The record id reaches the fragment through its arguments and survives
 * recreation through the saved-state bundle. When the base class asks for a request, the id is
 * handed to MedicineDetailTask, which gets this fragment as its listener.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.adapter.DetailAdapter;
import com.lanrelor.rubik.disease.model.DetailModel;
import com.lanrelor.rubik.medicine.task.MedicineDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DetailFragment extends ItemListMultiTypeFragment<List<DetailModel>, DetailModel> {
    long id;
    int type;

    /**
     * Stores id and type under the same keys that onCreate reads back, so a fragment built here
     * keeps both values when the system re-instantiates it.
     */
    public static DetailFragment newInstance(long id, int type) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the values come from the arguments; without arguments both stay at 0.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                id = args.getLong("id");
                type = args.getInt("type");
            }
        } else {
            // After recreation, icepick restores its managed fields first, then id and type are
            // read from the keys written in onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
            id = savedInstanceState.getLong("id");
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("id", id);
        outState.putInt("type", type);
    }

    @Override
    protected List<DetailModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The task receives the hosting activity, this fragment as listener, and the id read in
        // onCreate.
        return new MedicineDetailTask(getActivity(), this).setId(id);
    }

    @Override
    protected MultiTypeFactoryAdapter<DetailModel> createAdapter(List<DetailModel> items) {
        return new DetailAdapter(getActivity(), items);
    }
}
