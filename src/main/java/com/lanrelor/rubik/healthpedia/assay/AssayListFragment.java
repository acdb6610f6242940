/*
 * One paged list fragment serves all three levels of assay categories. The type argument chooses
 * the loader task: 1 loads first-level categories, while 2 and 3 load the children of the class
 * given by id. Type and id come from the arguments on first creation and from saved state after
 * that, and createRequest reads them to build the task. A tapped row is not handled here; it is
 * posted as an AssayEvent on the bus for the listening activity to route.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.adapter.ListItemAssayAdapter;
import com.lanrelor.rubik.healthpedia.assay.task.AssayFristClassListTask;
import com.lanrelor.rubik.healthpedia.assay.task.AssaySecondClassListTask;
import com.lanrelor.rubik.healthpedia.assay.task.AssayThirdClassListTask;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;
import com.lanrelor.rubik.healthpedia.model.ListItemAssayModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class AssayListFragment extends PagedItemFragment<ListItemAssayModel> {

    int type;

    long id;

    /**
     * Example: newInstance(2, 15) gives a fragment whose request is the second-class task with
     * class id 15.
     */
    public static AssayListFragment newInstance(int type, long id) {
        AssayListFragment fragment = new AssayListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation with no arguments, type and id both stay 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
                id = bundle.getLong("id");
            }
        } else {
            // After recreation, type and id come from the keys written in onSaveInstanceState, not
            // from the arguments.
            Bundles.restoreInstanceState(this, savedInstanceState);
            type = savedInstanceState.getInt("type");
            id = savedInstanceState.getLong("id");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("type", type);
        outState.putLong("id", id);
    }

    @Override
    protected List<ListItemAssayModel> createList() {
        return new ArrayList<>();
    }


    @Override
    protected ListPagerRequestListener createRequest() {
        ListPagerRequestListener task = null;
        // Only types 1, 2 and 3 choose a task. For 2 and 3 the id becomes the task's class id, and
        // type 1 does not use it.
        switch (type) {
            case 1:
                task = new AssayFristClassListTask(getActivity(), this);
                break;
            case 2:
                task =  new AssaySecondClassListTask(getActivity(), this).setClassId(id);
                break;
            case 3:
                task =  new AssayThirdClassListTask(getActivity(), this).setClassId(id);
                break;
        }
        return task;
    }

    @Override
    protected FactoryAdapter<ListItemAssayModel> createAdapter(List<ListItemAssayModel> list) {
        return new ListItemAssayAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        if (isItemClickable()) {
            // The row's model is read back by position, and only its id and name go into the event
            // that the hosting activity receives.
            ListItemAssayModel item = (ListItemAssayModel) list.getItemAtPosition(position);
            AssayEvent assayEvent = new AssayEvent(item.id, item.name);
            BusProvider.getInstance().post(assayEvent);
        }
    }

}
