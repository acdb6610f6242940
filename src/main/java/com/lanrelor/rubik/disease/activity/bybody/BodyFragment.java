/*
 * Shows a paged list of body items and turns a tap on one into a BodyEvent posted on the shared
 * bus, so whoever is registered decides where to go next. The base PagedItemFragment drives it
 * through createList, createRequest and createAdapter: BodyListTask fills the list and
 * BodyListAdapter renders it. The type value comes from the arguments on first creation and from
 * saved state after recreation.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.adapter.BodyListAdapter;
import com.lanrelor.rubik.disease.event.BodyEvent;
import com.lanrelor.rubik.disease.model.ListItemBodyModel;
import com.lanrelor.rubik.disease.task.BodyListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class BodyFragment extends PagedItemFragment<ListItemBodyModel> {

    /**
     * Set only in onCreate; the same "type" key is used in the arguments bundle and in saved
     * state, so either source yields it.
     */
    int type;

    public static BodyFragment newInstance(int arg) {
        BodyFragment f = new BodyFragment();
        Bundle b = new Bundle();
        b.putInt("type", arg);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null savedInstanceState means first creation, so the value set by newInstance is read;
        // on recreation the arguments are skipped and the saved copy is used. With no arguments at
        // all, type stays 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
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
            List<ListItemBodyModel> listItems) {
        return new BodyListAdapter(getActivity(), listItems);
    }

    @Override
    public void onListItemClick(ListView listView, View v, int position, long id) {
        super.onListItemClick(listView, v, position, id);
        // Acts only when the base class reports items clickable; the event carries both id and
        // name so the subscriber can open the next screen without another lookup.
        if (isItemClickable()) {
            ListItemBodyModel btn = (ListItemBodyModel) listView.getItemAtPosition(position);
            BodyEvent bodyEvent = new BodyEvent(btn.id, btn.name);
            BusProvider.getInstance().post(bodyEvent);
        }

    }
}
