/*
 * Shows the detail list for one class id as a multi-type list. newInstance puts the id and a type
 * into the arguments. onCreate reads them back on first creation, or from the saved bundle after
 * recreation, and onSaveInstanceState writes them under its own keys. The base fragment then gets
 * an empty list, a request and an adapter from the three factory methods. The request carries
 * classId, and DetailAdapter renders the rows.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.DetailAdapter;
import com.lanrelor.rubik.disease.model.DetailModel;
import com.lanrelor.rubik.disease.task.DiseaseDetailTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ItemListMultiTypeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class DetailFragment extends ItemListMultiTypeFragment<List<DetailModel>, DetailModel> {

    /**
     * Must be set in onCreate before createRequest reads it; it stays 0 when no arguments are
     * present.
     */
    long classId;
    int type;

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
        if (savedInstanceState == null) {
            Bundle extras = getArguments();
            if (extras != null) {
                classId = extras.getLong("id");
                type = extras.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            // Saved state uses the key "classId" while the arguments use "id", so each path must
            // read its own key.
            classId = savedInstanceState.getLong("classId");
            type = savedInstanceState.getInt("type");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putInt("type", type);
    }


    @Override
    protected List<DetailModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Uses classId as it stands when called, so this relies on onCreate having already filled
        // it; this fragment is handed to the task together with the activity.
        return new DiseaseDetailTask(getActivity(), this).setId(classId);
    }

    @Override
    protected MultiTypeFactoryAdapter<DetailModel> createAdapter(List<DetailModel> data) {
        return new DetailAdapter(getActivity(), data);
    }

}
