/*
 * First aid list screen with a search bar. On a fresh start it places an unfiltered
 * FristAidListFragment, with a null keyword, in the container. Any search starts
 * FristAidSearchActivity with the text as the "keyword" extra.
 */
package com.lanrelor.rubik.healthpedia.firstaid;

import android.content.Intent;
import android.os.Bundle;

import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 急救: the list of first aid entries; a search opens the search screen.
 */
public class FristAidListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.disease_frist_aid_title);
        new CustomSearchView(this).setEmptyToast(R.string.first_aid_search_tip)
                .setOnSearchListener(this)
                .setHint(R.string.first_aid_search_tip);
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it again would discard it and its loaded pages.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, FristAidListFragment.newInstance(null)).commit();
        }
    }

    @Override
    public boolean shouldSearch(String text) {
        // Every text is accepted here; repeats are handled on the search screen, not this one.
        return true;
    }

    @Override
    public void onSearch(String text) {
        Intent intent = new Intent(this, FristAidSearchActivity.class);
        intent.putExtra("keyword", text);
        startActivity(intent);
    }
}
