/*
 * Paged list fragment that shows floor and faculty rows, loaded either for one floor id or for a
 * search keyword. The factory methods put a mode in the arguments, and onCreate copies it into
 * fields, or reads the fields back from saved state when the fragment is recreated. createRequest
 * then builds the task that matches the mode, and search swaps the keyword on that task and
 * reloads the list. onSaveInstanceState writes the same three fields that onCreate restores.
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.adapter.ListItemFloorFacultyAdapter;
import com.lanrelor.rubik.location.model.ListItemFloorFacultyModel;
import com.lanrelor.rubik.location.task.ListFloorSearchTask;
import com.lanrelor.rubik.location.task.ListFloorTask;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;

public class ListFloorFacultyFragment extends PagedItemMultiTypeFragment<ListItemFloorFacultyModel> {

    /**
     * Mode chosen by the factory methods: 0 loads by floorId, 1 loads by keyword; createRequest
     * returns null for any other value.
     */
    int type;
    long floorId;
    String keyword;

    /**
     * Builds a fragment that lists by floor id; type 0 selects ListFloorTask in
     * createRequest.
     */
    public static ListFloorFacultyFragment ofId(long id) {

        ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putLong("id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Builds a fragment that lists by keyword; type 1 selects ListFloorSearchTask in
     * createRequest.
     */
    public static ListFloorFacultyFragment ofKeyword(String key) {

        ListFloorFacultyFragment fragment = new ListFloorFacultyFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putString("key", key);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A first creation reads the arguments under "type", "id" and "key", while a recreated
        // fragment reads "type", "floorId" and "keyword" as written by onSaveInstanceState. An
        // ofId fragment gets a null keyword because "key" is absent, and an ofKeyword fragment
        // gets floorId 0. Without arguments the fields keep their defaults, which is mode 0 with
        // floor 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
                floorId = bundle.getLong("id");
                keyword = bundle.getString("key");
            }

        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            type = savedInstanceState.getInt("type");
            floorId = savedInstanceState.getLong("floorId");
            keyword = savedInstanceState.getString("keyword");
        }
    }

    /**
     * Only meant for keyword mode: the cast needs getRequest() to return the ListFloorSearchTask
     * that createRequest builds for type 1. The keyword field is updated too, so the new search
     * survives onSaveInstanceState.
     */
    public void search(String key) {
        keyword = key;
        ((ListFloorSearchTask) getRequest()).setKeyword(key);

        reload();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("type", type);
        outState.putLong("floorId", floorId);
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemFloorFacultyModel> createList() {
        return new ArrayList<ListItemFloorFacultyModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {

        // The soft keyboard is hidden each time a request is built, before the list loads.
        ViewUtils.hideSoftInput(getActivity());

        ListPagerRequestListener task = null;
        // There is no default branch, so a type other than 0 or 1 leaves task null.
        switch (type) {
            case 0:
                task = new ListFloorTask(getActivity(), this)
                        .setFloorId(floorId);
                break;
            case 1:
                task = new ListFloorSearchTask(getActivity(), this)
                        .setKeyword(keyword);
                break;
        }

        return task;
    }

    @Override
    protected MultiTypeFactoryAdapter<ListItemFloorFacultyModel> createAdapter(List<ListItemFloorFacultyModel> items) {
        return new ListItemFloorFacultyAdapter(getActivity(), items);
    }
}
