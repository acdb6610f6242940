/*
 * Shows the detail of one assay entry. The launching intent supplies the entry's id and name: the
 * id selects what the DetailFragment loads, and the name becomes the header title. Both values are
 * saved and restored, so recreation brings back the same entry and title.
 */
package com.lanrelor.rubik.healthpedia.assay;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 检验结果详情
 */
public class AssayDetailActivity extends BaseFragmentActivity {
    long classId;

    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_list_fragment);

        // Must run before the fragment and the header are set up, because both use classId and
        // className.
        readArguments(savedInstanceState);
        showListFragment();

        new HeaderView(this).setTitle(className);

    }


    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // If the extra is missing, the id is 0.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getLong("classId");
            className = savedInstanceState.getString("className");
        }
    }

    private void showListFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, DetailFragment.newInstance(classId, 3))
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // The saved-state keys (classId, className) differ from the intent keys (class_id,
        // class_name); readArguments reads each pair from its own source.
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }
}
