/*
 * Pages through medicine search results for one keyword and opens the detail screen for a tapped
 * row. The keyword comes from arguments or saved state and is passed into MedicineSearchListTask
 * when the base class builds its request. The hosting activity can change it afterwards through
 * setKeyword. Rows are drawn by MedicineListAdapter.
 */
package com.lanrelor.rubik.medicine.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineListAdapter;
import com.lanrelor.rubik.medicine.model.ListItemMedicineModel;
import com.lanrelor.rubik.medicine.task.MedicineSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineSearchFragment extends PagedItemFragment<ListItemMedicineModel> {
    String keyword;

    public static MedicineSearchFragment newInstance(String keyword) {
        MedicineSearchFragment fragment = new MedicineSearchFragment();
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
                // A fragment built without the factory has no arguments and keeps a null keyword.
                keyword = args.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    /**
     * Changes only this field. A request created earlier keeps its own keyword until it is updated
     * separately, as MedicineSearchActivity does before reloading.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set after the base class's onActivityCreated has run.
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemMedicineModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // The task gets whatever keyword the fragment holds at the moment the request is built.
        return new MedicineSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected FactoryAdapter<ListItemMedicineModel> createAdapter(List<ListItemMedicineModel> items) {
        return new MedicineListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadMoreText() {
        return R.string.medicine_load_more;
    }

    @Override
    public void onListItemClick(ListView list, View v, int position, long id) {
        super.onListItemClick(list, v, position, id);
        // The base class decides through isItemClickable whether a tap opens anything.
        if (isItemClickable()) {
            // Reading through the ListView keeps the position aligned with the adapter the list
            // actually uses, including any header rows.
            ListItemMedicineModel listItemMedicineModel = (ListItemMedicineModel) list.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), MedicineDetailActivity.class);
            // These extra keys match the ones MedicineDetailActivity reads, giving it the class id
            // and the title for its header.
            intent.putExtra("class_id", listItemMedicineModel.id);
            intent.putExtra("class_name", listItemMedicineModel.name);
            startActivity(intent);
        }
    }


}
