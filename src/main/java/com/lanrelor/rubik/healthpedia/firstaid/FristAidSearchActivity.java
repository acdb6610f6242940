/*
 * Search results screen. onCreate fills the search box with the "keyword" extra and hosts one
 * FristAidListFragment for it. A new search changes that fragment's keyword in place instead of
 * opening another screen. shouldSearch skips a search equal to the keyword already shown.
 */
package com.lanrelor.rubik.healthpedia.firstaid;

import android.os.Bundle;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 急救搜索: the first aid entries found for the keyword; searching again shows the new ones.
 */
public class FristAidSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private FristAidListFragment searchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.first_aid_search_title);
        String keyword = getIntent().getStringExtra("keyword");
        new CustomSearchView(this).setText(keyword)
                .setEmptyToast(R.string.first_aid_search_tip)
                .setHint(R.string.first_aid_search_tip)
                .setOnSearchListener(this);
        // After recreation the fragment manager already holds the fragment. It is looked up first
        // and created only when absent, which keeps its loaded results.
        searchFragment = (FristAidListFragment) getSupportFragmentManager().findFragmentById(R.id.list_container);
        if (searchFragment == null) {
            searchFragment = FristAidListFragment.newInstance(keyword);
            getSupportFragmentManager().beginTransaction().replace(R.id.list_container, searchFragment).commit();
        }
    }

    @Override
    public boolean shouldSearch(String text) {
        // Compares against the fragment's current keyword, so repeating the shown search does not
        // reload.
        return !text.equals(searchFragment.keyword);
    }

    @Override
    public void onSearch(String text) {
        searchFragment.setKeyword(text);
    }
}
