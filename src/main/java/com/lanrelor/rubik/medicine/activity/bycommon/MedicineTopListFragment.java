/*
 * Shows a paged list of medicine categories in one of two modes, chosen by classId. With -1 it
 * loads the top-level list through MedicineTopListTask; with any other id it loads that class's
 * children through MedicineTopSecondListTask. The id comes from the "class_id" argument on first
 * creation and from saved state after recreation. The PagedItemFragment base builds the list from
 * createList, createRequest and createAdapter. A tap in top-level mode opens
 * MedicineTopSecondListActivity, and in second-level mode opens MedicineDetailActivity; both get
 * the tapped item's id and name.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineTopListTask;
import com.lanrelor.rubik.medicine.task.MedicineTopSecondListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineTopListFragment extends PagedItemFragment<ListItemMedicineModel> {

    /**
     * The value -1 selects top-level mode; any other value is the parent class whose children are
     * listed.
     */
    long classId;


    /**
     * Example: newInstanceByClassId(12) stores 12 under "class_id", so onCreate reads 12 and the
     * request lists the children of class 12.
     */
    public static MedicineTopListFragment newInstanceByClassId(long classId) {
        MedicineTopListFragment fragment = new MedicineTopListFragment();

        Bundle args = new Bundle();
        args.putLong("class_id", classId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * No arguments are set, so onCreate falls back to -1, the top-level mode.
     */
    public static MedicineTopListFragment newInstance() {
        MedicineTopListFragment fragment = new MedicineTopListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Bundle args = getArguments();

            if (args == null) {
                classId = -1;
            } else {
                classId = args.getLong("class_id", -1);
            }
        } else {
            // After recreation the id is read from the "classId" key written by
            // onSaveInstanceState, not from the "class_id" argument.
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
    protected List<ListItemMedicineModel> createList() {
        return new ArrayList<ListItemMedicineModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // a class id of -1 means the top-level category list
        return classId == -1 ?
                new MedicineTopListTask(getActivity(), this) :
                new MedicineTopSecondListTask(getActivity(), this).setClassId(classId);
    }

    @Override
    protected FactoryAdapter<ListItemMedicineModel> createAdapter(List<ListItemMedicineModel> itemList) {
        return new MedicineListAdapter(getActivity(), itemList);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click is acted on only when isUsable() returns true.
        if (isUsable()) {
            ListItemMedicineModel item = (ListItemMedicineModel) l.getItemAtPosition(position);
            Intent intent = new Intent();
            // The mode decides the next screen: a top-level row drills down into a second list,
            // and a child row opens the detail page. Either way the tapped item's id becomes that
            // screen's "class_id".
            if (classId == -1)
                intent.setClass(getActivity(), MedicineTopSecondListActivity.class);
            else intent.setClass(getActivity(), MedicineDetailActivity.class);
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }

    }


}
