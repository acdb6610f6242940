/*
 * Serves as the entry screen for assays: a first-level category list under a search box. A
 * submitted search opens the search screen with the typed keyword. A tap in the list arrives as an
 * AssayEvent on the shared bus and opens the second-level list for that class. The activity
 * listens on the bus only between onResume and onPause.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class AssayCategoryActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.assay_categroy_title);
        searchView = new CustomSearchView(this);
        searchView.setEmptyToast(R.string.assay_search_tip)
                .setOnSearchListener(this)
                .setHint(R.string.assay_search_tip);

        showList();

    }

    private void showList() {
        // Type 1 makes the fragment load first-level categories. That type never reads the id, so
        // 0 is only a filler.
        AssayListFragment listFragment = AssayListFragment.newInstance(1, 0);
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, listFragment).commit();
    }


    @Override
    public void onSearch(String text) {
        Intent intent = new Intent(this, AssaySearchActivity.class);
        intent.putExtra("keyword", text);
        startActivity(intent);
    }

    @Override
    public boolean shouldSearch(String text) {
        // Accepts any text, so every submitted search reaches onSearch.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Every screen in the assay chain subscribes to AssayEvent. Registering only while resumed
        // means a tap reaches this screen only when it is in front, not while a later screen
        // covers it.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(AssayEvent assayEvent) {
        Intent intent = new Intent(this, AssaySecondListActivity.class);
        // The keys class_id and class_name must match the ones AssaySecondListActivity reads in
        // readArguments.
        intent.putExtra("class_id", assayEvent.id);
        intent.putExtra("class_name", assayEvent.name);
        startActivity(intent);
    }
}
