/*
 * Paged first aid list used both for browsing (keyword null) and for search results. The keyword
 * lives in the arguments and in a field, and createRequest builds a FristAidListTask with it.
 * setKeyword updates both copies, changes the existing task and reloads. A tap on a row opens
 * FristAidDetailActivity with the row's id and name.
 */
package com.lanrelor.rubik.healthpedia.firstaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.adapter.ListItemFristAidAdapter;
import com.lanrelor.rubik.healthpedia.firstaid.task.FristAidListTask;
import com.lanrelor.rubik.healthpedia.model.ListItemFristAid;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * Paged first aid entries, all of them or (with a keyword) those found; a tap opens the entry.
 */
public class FristAidListFragment extends PagedItemFragment<ListItemFristAid> {

    String keyword;

    /**
     * null means list everything; the keyword is passed on to the task as it is.
     */
    public static FristAidListFragment newInstance(String keyword) {
        FristAidListFragment fragment = new FristAidListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getArguments().getString("keyword");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null keyword marks search mode, where an empty list means nothing matched, so the
        // empty text says that. The browse list keeps the base class's empty text.
        if (keyword != null) {
            setEmptyText(R.string.tip_no_searh_result);
        }
    }

    /**
     * Searches again with another keyword.
     */
    public void setKeyword(String keyword) {
        // Depends on getRequest holding the FristAidListTask built by createRequest; the request
        // must already exist when this is called.
        this.keyword = keyword;
        // Written back to the arguments so a recreated fragment searches the new keyword, not the
        // one it was created with.
        getArguments().putString("keyword", keyword);
        ((FristAidListTask) getRequest()).setKeyword(keyword);
        // The existing request object is reused with its keyword changed; reload then asks for the
        // list again.
        reload();
    }

    @Override
    protected List<ListItemFristAid> createList() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        return new FristAidListTask(getActivity(), this).setKeyword(keyword);
    }

    @Override
    protected FactoryAdapter<ListItemFristAid> createAdapter(List<ListItemFristAid> list) {
        return new ListItemFristAidAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        super.onListItemClick(list, view, position, id);
        // The base class decides through isItemClickable whether a tap may open the row.
        if (isItemClickable()) {
            ListItemFristAid item = (ListItemFristAid) list.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), FristAidDetailActivity.class);
            // FristAidDetailActivity reads these two extras by the same keys.
            intent.putExtra("class_id", item.id);
            intent.putExtra("class_name", item.name);
            startActivity(intent);
        }
    }
}
