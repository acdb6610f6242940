/*
 * Shows a paged, searchable list of departments and announces the one the user taps. The paging
 * base class calls createList, createRequest and createAdapter to build the item storage, the
 * loading task and the adapter, and the task is built with the type given to newInstance. Typing
 * in the attached search view calls onSearch, which filters the loaded items into a separate list
 * shown through a fresh adapter, leaving the paged items as they are. A tap posts a
 * RegisterDepartEvent on the shared bus, so whichever activity is registered there decides where
 * to go next.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemRegisterDapartListAdapter;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.lanrelor.rubik.registration.task.ListRegisterDepartTask;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DepartListFragment extends PagedItemFragment<ListItemRegisterDepartModel> implements CustomSearchView.OnSearchListener {

    /**
     * Holds the filtered subset of items; created on the first search, then cleared and reused, so
     * it is always a separate list from items.
     */
    private ArrayList<ListItemRegisterDepartModel> tempList;
    private CustomSearchView searchView;
    public String type;

    /**
     * The type is kept on the instance and in the arguments, and only read when the loader is created.
     */
    public static DepartListFragment newInstance( String type) {
        DepartListFragment f = new DepartListFragment();
        f.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        f.setArguments(args);
        return f;
    }

    /**
     * Must be called before any search can reach this fragment; it also makes the view report
     * every text change, not only a submit.
     */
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
        // Falls back to the arguments when the field is empty, which happens after the system
        // recreates the fragment with its no-arg constructor and only the arguments Bundle
        // survives.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        return new ListRegisterDepartTask(getActivity(), this, type);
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
            // The model is read through the ListView rather than from items, so after a search the
            // position indexes the filtered adapter's list.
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
        // Does nothing until at least one page has loaded, so a search on a null or empty list
        // leaves the current adapter and empty view as they are.
        if (items != null && !items.isEmpty()) {
            if (tempList == null) {
                tempList = new ArrayList<ListItemRegisterDepartModel>();
            } else {
                tempList.clear();
            }
            // A blank or whitespace-only query restores every loaded item; otherwise a name
            // matches if it contains the query as typed, case-sensitive and untrimmed, so "Eye"
            // keeps "Eye Clinic" but " Eye" with a leading space does not.
            if (query != null && !TextUtils.isEmpty(query.trim())) {
                for (ListItemRegisterDepartModel model : items) {
                    if (model.dept_name.contains(query)) {
                        tempList.add(model);
                    }
                }
            } else {
                tempList.addAll(items);
            }

            // Replacing the ListView's adapter bypasses the paging adapter from createAdapter; the
            // filtered list is what shows until the next search.
            getListView().setAdapter(new ListItemRegisterDapartListAdapter(getActivity(), tempList));

            // setGone gets false when nothing matched and true otherwise, so the empty view
            // follows the filter result.
            if (tempList.isEmpty()) {
                ViewUtils.setGone(emptyView, false);
            } else {
                ViewUtils.setGone(emptyView, true);
            }
        }
    }

}
