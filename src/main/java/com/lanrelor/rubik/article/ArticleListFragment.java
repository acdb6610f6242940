/*
 * One paged tab of articles, built on PagedItemFragment. The base fragment calls createList,
 * createRequest and createAdapter to hold, fetch and show pages. This class only supplies the
 * tab's type to the request and the article screen on tap.
 */
package com.lanrelor.rubik.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.article.adapter.ListItemArticleAdapter;
import com.lanrelor.rubik.article.task.ArticleListTask;
import com.lanrelor.rubik.medicine.activity.article.ArticleDetailActivity;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The articles of one tab (type: 1 the most read this week, 2 this month); a tap opens the
 * article (ArticleDetailActivity).
 */
public class ArticleListFragment extends PagedItemFragment<ListItemActicleModel> {

    /**
     * Set from the arguments in onCreate. newInstance stores it there, and Android keeps arguments
     * when it recreates the fragment.
     */
    int type;

    public static ArticleListFragment newInstance(int type) {
        ArticleListFragment fragment = new ArticleListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment comes from newInstance. Otherwise getArguments() is null
        // here.
        type = getArguments().getInt("type");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.article_no_data);
    }

    @Override
    public int getLoadMoreText() {
        return R.string.acticle_load_more;
    }

    @Override
    protected List<ListItemActicleModel> createList() {
        return new ArrayList<ListItemActicleModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // A new task per call carries the tab's type. This relies on onCreate having already set
        // type.
        return new ArticleListTask(getActivity(), this).setType(type);
    }

    @Override
    protected FactoryAdapter<ListItemActicleModel> createAdapter(List<ListItemActicleModel> list) {
        return new ListItemArticleAdapter(getActivity(), list);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // Only when the base fragment reports items clickable. The tapped row's whole model goes
        // to the detail screen under "list_item".
        if (isItemClickable()) {
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.putExtra("list_item", (ListItemActicleModel) l.getItemAtPosition(position));
            startActivity(intent);
        }
    }
}
