/*
 * Sub-department version of the department list: the same paging hooks, search filter and bus
 * event on tap, but the loading task is built with a department id instead of a type. The id is
 * kept in a static field rather than in fragment arguments, and createRequest reads it when the
 * paging base class asks for the task.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartSubTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListSubFragment extends PagedItemFragment<ListItemRegisterDepartModel> implements CustomSearchView.OnSearchListener {

    private ArrayList<ListItemRegisterDepartModel> tempList;
    private CustomSearchView searchView;
    /**
     * Static, so it is shared by every instance of this class and holds whatever the latest
     * newInstance call stored.
     */
    static String depgt_id;

    /**
     * Stores its argument in the static id field and returns a fragment with no arguments Bundle.
     */
    public static DepartListSubFragment newInstance(String type) {
        DepartListSubFragment f = new DepartListSubFragment();
        depgt_id = type;
        return f;
    }

    public void setSearchView(CustomSearchView searchView) {
        this.searchView = searchView;
        this.searchView.setOnSearchListener(this);
        this.searchView.setSearchOnChange(true);
        this.searchView.setHint(R.string.depart_searh_hint);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    protected List<ListItemRegisterDepartModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Reads the static id at request time, so the value from the latest newInstance call is
        // the one loaded.
        return new ListRegisterDepartSubTask(getActivity(), this, depgt_id);
    }

    @Override
    protected FactoryAdapter<ListItemRegisterDepartModel> createAdapter(List<ListItemRegisterDepartModel> items) {
        ListItemRegisterDapartListAdapter adapter = new ListItemRegisterDapartListAdapter(getActivity(), items);
        return adapter;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isUsable()) {
            // The position is resolved through the ListView, so it indexes whichever adapter is
            // current, the paged one or the filtered one set in onSearch.
            ListItemRegisterDepartModel model = (ListItemRegisterDepartModel) l.getItemAtPosition(position);
            RegisterDepartEvent departEvent = new RegisterDepartEvent(model.dept_id, model.dept_name);
            BusProvider.getInstance().post(departEvent);
        }
    }

    @Override
    public int getLoadMoreText() {
        return R.string.depart_load_more;
    }


    @Override
    public boolean shouldSearch(String query) {
        return true;
    }

    @Override
    public void onSearch(String query) {
        // Filters only what has been loaded so far; with no items the call changes nothing.
        if (items != null && !items.isEmpty()) {
            if (tempList == null) {
                tempList = new ArrayList<ListItemRegisterDepartModel>();
            } else {
                tempList.clear();
            }
            // Whitespace-only queries show all items; other queries keep names that contain the
            // query as typed, case-sensitive and untrimmed.
            if (query != null && !TextUtils.isEmpty(query.trim())) {
                for (ListItemRegisterDepartModel model : items) {
                    if (model.dept_name.contains(query)) {
                        tempList.add(model);
                    }
                }
            } else {
                tempList.addAll(items);
            }

            // The new adapter replaces the paging one on the ListView until the next search.
            getListView().setAdapter(new ListItemRegisterDapartListAdapter(getActivity(), tempList));

            // The empty view is toggled by whether any name matched.
            if (tempList.isEmpty()) {
                ViewUtils.setGone(emptyView, false);
            } else {
                ViewUtils.setGone(emptyView, true);
            }
        }
    }

}
