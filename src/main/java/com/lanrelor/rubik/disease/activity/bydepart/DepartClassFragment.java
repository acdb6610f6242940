/*
 * Pages a list of department classes and reports a tapped row on the event bus instead of
 * navigating itself. A type and a parent class id arrive as fragment arguments and are kept across
 * recreation in the saved state. The type decides which list task createRequest builds: type 1
 * loads the first-level classes with no id, and type 2 loads the second-level classes under
 * classId. createList, createRequest and createAdapter supply PagedItemFragment with the backing
 * list, the loading task and the row adapter. A click posts a DepartEvent for the resumed host
 * activity to handle.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.DepartListAdapter;
import com.lanrelor.rubik.disease.event.DepartEvent;
import com.lanrelor.rubik.disease.model.ListItemDepartModel;
import com.lanrelor.rubik.disease.task.DepartFristClassListTask;
import com.lanrelor.rubik.disease.task.DepartSecondClassListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartClassFragment extends PagedItemFragment<ListItemDepartModel> {

    /**
     * Picks the loading task in createRequest, and stays 0 when the fragment was created without
     * arguments.
     */
    int departType;

    /**
     * Parent class id sent with the type 2 request; type 1 ignores it.
     */
    long classId;

    /**
     * Arguments use the keys "type" and "id", which only the first creation reads; recreations
     * read the separate saved-state keys instead.
     */
    public static DepartClassFragment newInstance(int type, long id) {
        DepartClassFragment fragment = new DepartClassFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putLong("id", id);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment is being recreated, so the saved fields take
        // precedence over the original arguments.
        if (savedInstanceState == null) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                departType = arguments.getInt("type");
                classId = arguments.getLong("id");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            departType = savedInstanceState.getInt("departType");
            classId = savedInstanceState.getLong("classId");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("departType", departType);
        outState.putLong("classId", classId);
    }

    @Override
    protected List<ListItemDepartModel> createList() {
        return new ArrayList<ListItemDepartModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        ListPagerRequestListener result = null;
        // Only types 1 and 2 are mapped to a task; for example, newInstance(2, 7) produces a
        // DepartSecondClassListTask with id 7.
        switch (departType) {
            case 1:
                result = new DepartFristClassListTask(getActivity(), this);
                break;
            case 2:
                result = new DepartSecondClassListTask(getActivity(), this).setId(classId);
                break;
        }
        return result;
    }

    @Override
    protected FactoryAdapter<ListItemDepartModel> createAdapter(List<ListItemDepartModel> list) {
        return new DepartListAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isItemClickable()) {
            ListItemDepartModel model = (ListItemDepartModel) l.getItemAtPosition(position);
            DepartEvent event = new DepartEvent(model.id, model.name);
            // The fragment does not navigate itself; the activity registered on the bus decides
            // where the chosen class leads.
            BusProvider.getInstance().post(event);
        }
    }
}
