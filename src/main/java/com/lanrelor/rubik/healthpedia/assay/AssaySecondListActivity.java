/*
 * Second level of assay categories: lists the children of the class named in the launching intent
 * and shows that class name as the header title. A tapped row arrives as an AssayEvent on the bus
 * and opens the third-level list for that class. The class id and name survive recreation through
 * saved state.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.AssayEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 二级检验分类列表
 */
public class AssaySecondListActivity extends BaseFragmentActivity {
    long classId;
    String className;

    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        readArguments(savedInstanceState);
        headerView = new HeaderView(this);
        headerView.setTitle(className);
        // Type 2 makes the list load the children of classId. Passing false keeps this first
        // fragment off the back stack, so Back leaves the activity instead of emptying the
        // container.
        showFragment(AssayListFragment.newInstance(2, classId), false);
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing id gives 0L, and a missing name leaves className null, which becomes the
            // header title.
            classId = getIntent().getLongExtra("class_id", 0L);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getLong("classId");
            className = savedInstanceState.getString("className");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }

    /**
     * When anim is true, the replacement goes on the back stack so Back returns to the previous
     * fragment; no animation is set here despite the parameter's name.
     */
    private void showFragment(Fragment f, boolean anim) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if (anim) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The category screen below this one unregisters in its own onPause, so while this screen
        // is in front, only it opens a screen for a tapped row.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(AssayEvent assayEvent) {
        Intent intent = new Intent(this, AssayThridListActivity.class);
        // Passes the tapped class's id and name under the keys that AssayThridListActivity reads
        // in readArguments.
        intent.putExtra("class_id", assayEvent.id);
        intent.putExtra("class_name", assayEvent.name);
        startActivity(intent);
    }
}
