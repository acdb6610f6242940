/*
 * Shows the detail rows of an assay item or a vaccine in a multi-type list. newInstance packs the
 * id and type into the arguments and onCreate reads them back. createRequest picks the task that
 * will call onLoadFinish with the rows. Each row's view type is its contentType, so titles and
 * contents can be drawn differently by DetailAdapter.
 */
package com.lanrelor.rubik.healthpedia;

import android.os.Bundle;

import com.lanrelor.rubik.healthpedia.adapter.DetailAdapter;
import com.lanrelor.rubik.healthpedia.assay.task.AssayDetailTask;
import com.lanrelor.rubik.healthpedia.model.DetailModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * The detail rows of one assay item (type 3) or one vaccine (type 4), loaded by one request keyed
 * by the id.
 */
public class DetailFragment extends ItemListMultiTypeFragment<List<DetailModel>, DetailModel> {

    long classId;
    int type;

    /**
     * Keeping id and type in the arguments lets them survive recreation of the fragment; plain
     * fields alone would be lost.
     */
    public static DetailFragment newInstance(long classId, int type) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putLong("id", classId);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before any request is built, so createRequest sees the real values rather than the
        // zero defaults.
        classId = getArguments().getLong("id");
        type = getArguments().getInt("type");
    }

    @Override
    protected List<DetailModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Only type 3 selects the assay task; every other value, not just 4, falls through to the
        // vaccine task.
        if (type == 3) {
            return new AssayDetailTask(getActivity(), this).setClass(classId);
        }
        return new VaccineDetailTask(getActivity(), this).setClass(classId);
    }

    @Override
    protected MultiTypeFactoryAdapter<DetailModel> createAdapter(List<DetailModel> list) {
        return new DetailAdapter(getActivity(), list);
    }
}
