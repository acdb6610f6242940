/*
 * Shows a paged list of articles for one class id and opens a detail screen when a row is tapped.
 * The id is set only through the newInstance arguments or saved state, and createRequest passes it
 * to ListMedicineTask. It must therefore be in place after onCreate. The list, the adapter and the
 * request come from the create methods that this class overrides from PagedItemFragment.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedinineArticleDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineNewsAdapter;
import com.lanrelor.rubik.medicine.task.ListMedicineTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * item 文章列表
 */
public class MedicineListFragment extends PagedItemFragment<ListItemActicleModel> {

    int classId;

    /**
     * The id goes in as a fragment argument rather than a constructor parameter, so Android can
     * rebuild the fragment with the same id after recreation.
     */
    public static MedicineListFragment newInstance(int classId) {
        Bundle args = new Bundle();
        args.putInt("class_id", classId);
        MedicineListFragment fragment = new MedicineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            classId = getArguments().getInt("class_id");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getInt("classId");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.medicine_no_data_1);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("classId", classId);
    }

    @Override
    public int getLoadMoreText() {
        return R.string.medicine_load_more_1;
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Each request carries this fragment's classId; for example, row 2 of the main list leads
        // here with classId 3, so ListMedicineTask is set up with 3.
        return new ListMedicineTask(getActivity(), this).setClassId(classId);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // isItemClickable comes from the base class; when it returns false, the tap reaches only
        // super.onListItemClick.
        if (isItemClickable()) {
            ListItemActicleModel listItemActicleModel = (ListItemActicleModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            // setClass replaces the component given to the constructor, so this Intent opens
            // MedinineArticleDetailActivity, not ArticleDetailActivity.
            intent.setClass(getActivity(), MedinineArticleDetailActivity.class);
            // The article is sent under "list_item", the same key that ArticleDetailActivity reads
            // on a fresh start.
            intent.putExtra("list_item", listItemActicleModel);
            startActivity(intent);
        }
    }

    @Override
    protected List<ListItemActicleModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected FactoryAdapter<ListItemActicleModel> createAdapter(List<ListItemActicleModel> data) {
        return new MedicineNewsAdapter(getActivity(), data);
    }

}
