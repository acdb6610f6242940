/*
 * Pages the diseases of one department class and opens a disease's detail screen when its row is
 * tapped. The class id travels in the "id" argument on first creation and in the saved "classId"
 * key after recreation. createRequest passes whatever onCreate stored to DiseaseByDepartTask, so
 * that request is scoped to this class.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseByDepartTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DiseaseByDepartFragment extends PagedItemFragment<ListItemDiseaseModel> {

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    long classId;

    public static DiseaseByDepartFragment newInstance(long id) {
        DiseaseByDepartFragment fragment = new DiseaseByDepartFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence; the arguments are read only on first creation.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                classId = arguments.getLong("id");
            }
        } else {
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
    protected List<ListItemDiseaseModel> createList() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Builds a new task on each call, and that task carries the current classId.
        return new DiseaseByDepartTask(getActivity(), this).setId(classId);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(List<ListItemDiseaseModel> list) {
        return new DiseaseListAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Taps are ignored while the base fragment reports items as not clickable.
        if (isItemClickable()) {
            ListItemDiseaseModel model = (ListItemDiseaseModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // Uses the same "class_id" and "class_name" keys that the department screens read from
            // their intents, but here they carry the disease's own id and name to the detail
            // screen.
            intent.putExtra("class_id", model.id);
            intent.putExtra("class_name", model.name);
            startActivity(intent);
        }
    }
}
