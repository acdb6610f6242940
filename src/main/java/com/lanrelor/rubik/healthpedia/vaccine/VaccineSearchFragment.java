/*
 * Paged list of vaccine items matching one keyword. The keyword comes from newInstance arguments
 * or the saved bundle. createRequest hands it to a VaccineSearchListTask, which PagedItemFragment
 * uses to fetch pages into the list from createList, shown through ListItemVaccineAdapter. Unlike
 * VaccineFragment, a tapped item opens VaccineDetailActivity directly instead of posting a bus
 * event.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemVaccineAdapter;
import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineSearchFragment extends PagedItemFragment<ListItemVaccineModel> {

    /**
     * This stays null when arguments are missing or a null keyword was passed in.
     */
    String keyword;

    public static VaccineSearchFragment newInstance(String keyword) {
        VaccineSearchFragment fragment = new VaccineSearchFragment();
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                keyword = args.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    /**
     * This changes only the field. The existing task keeps its old value, so the caller must also
     * update the task and reload, as VaccineSearchActivity.onSearch does. The new value is what
     * onSaveInstanceState stores.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is set here, once the activity and list exist, and is shown when a search returns
        // no items.
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemVaccineModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The keyword is read once, when the task is built. Later changes to the field do not
        // reach the returned task.
        return new VaccineSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected FactoryAdapter<ListItemVaccineModel> createAdapter(List<ListItemVaccineModel> list) {
        return new ListItemVaccineAdapter(getActivity(), list);
    }

    @Override
    public int getLoadMoreText() {
        // This replaces the base class label on the row that loads the next page.
        return R.string.vaccine_load_more;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        if (isItemClickable()) {
            ListItemVaccineModel item = (ListItemVaccineModel) l.getItemAtPosition(position);
            // These are the same extras VaccineListActivity.onItemOnClick sends, so both paths
            // open the detail screen the same way.
            Intent intent = new Intent(getActivity(), VaccineDetailActivity.class);
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
