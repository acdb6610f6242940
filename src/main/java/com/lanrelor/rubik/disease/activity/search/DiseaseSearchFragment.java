/*
 * Shows paged search results for a keyword and opens the detail screen for a tapped result. The
 * keyword arrives through arguments or saved state and can be changed later through setKeyword.
 * The paged base fragment builds its request, list and adapter from the factory methods. The
 * request is a DiseaseSearchListTask carrying the keyword, and DiseaseListAdapter draws the rows.
 * A click passes the row's id and name to DiseaseDetailActivity.
 */
package com.lanrelor.rubik.disease.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseListAdapter;
import com.lanrelor.rubik.disease.model.ListItemDiseaseModel;
import com.lanrelor.rubik.disease.task.DiseaseSearchListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class DiseaseSearchFragment extends PagedItemFragment<ListItemDiseaseModel> {

    String keyword;

    public static DiseaseSearchFragment newInstance(String keyword) {
        DiseaseSearchFragment fragment = new DiseaseSearchFragment();

        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle extras = getArguments();
            if (extras != null) {
                this.keyword = extras.getString("keyword");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            keyword = savedInstanceState.getString("keyword");
        }
    }

    /**
     * Only changes what the next createRequest call uses; a request already created keeps its own
     * keyword, which is why the hosting activity also updates the request before reloading.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the base setup in onActivityCreated and sets the text shown when a search
        // returns no rows.
        setEmptyText(R.string.tip_no_searh_result);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putString("keyword", keyword);
    }

    @Override
    protected List<ListItemDiseaseModel> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // Captures the keyword at creation time; later setKeyword calls do not reach this request.
        return new DiseaseSearchListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(List<ListItemDiseaseModel> items) {
        return new DiseaseListAdapter(getActivity(), items);
    }

    @Override
    public int getLoadMoreText() {
        return R.string.disease_load_more;
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // The base handler runs first, and navigation happens only when the base reports items as
        // clickable.
        super.onListItemClick(list, view, position, id);

        if (isItemClickable()) {
            // The cast relies on the list holding ListItemDiseaseModel rows, as DiseaseListAdapter
            // does.
            ListItemDiseaseModel item = (ListItemDiseaseModel) list.getItemAtPosition(position);

            Intent intent = new Intent(getActivity(), DiseaseDetailActivity.class);
            // These extra keys are the ones DiseaseDetailActivity reads on first launch.
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);

            startActivity(intent);
        }
    }
}
