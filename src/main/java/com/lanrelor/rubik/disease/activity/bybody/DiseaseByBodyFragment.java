/*
 * Pages a list of diseases for one id and opens DiseaseDetailActivity when one is tapped. The id
 * arrives through the newInstance arguments, survives recreation through saved state, and is
 * handed to DiseaseByBodyTask when the base PagedItemFragment asks for a request.
 * DiseaseListAdapter renders the fetched items from the list createList supplies.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseByBodyTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DiseaseByBodyFragment extends PagedItemFragment<ListItemDiseaseModel> {

    public static DiseaseByBodyFragment newInstance(long id) {
        DiseaseByBodyFragment f = new DiseaseByBodyFragment();
        Bundle b = new Bundle();
        b.putLong("id", id);
        f.setArguments(b);
        return f;
    }

    /**
     * Holds the id given to newInstance, or 0 when no arguments were set; createRequest reads it,
     * so onCreate must set it first.
     */
    long diseaseId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First creation reads the key "id" from the arguments; recreation reads "diseaseId", the
        // key onSaveInstanceState writes. The two keys differ, so each path has to keep its own.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                diseaseId = bundle.getLong("id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            diseaseId = savedInstanceState.getLong("diseaseId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("diseaseId", diseaseId);
    }

    @Override
    protected List<ListItemDiseaseModel> createList() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The request carries the id as onCreate left it, including a value restored from saved
        // state.
        return new DiseaseByBodyTask(getActivity(), this)
                .setDiseaseId(diseaseId);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(
            List<ListItemDiseaseModel> listItems) {
        return new DiseaseListAdapter(getActivity(), listItems);
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        if (isItemClickable()) {
            ListItemDiseaseModel btn = (ListItemDiseaseModel) listView.getItemAtPosition(position);
            // The detail screen gets the item's id and name under "class_id" and "class_name", the
            // same keys DiseaseCommonListActivity sends.
            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            intent.putExtra("class_id", btn.id);
            intent.putExtra("class_name", btn.name);
            startActivity(intent);
        }
    }
}
