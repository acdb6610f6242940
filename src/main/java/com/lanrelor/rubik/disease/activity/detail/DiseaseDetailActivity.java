/*
 * Hosts DetailFragment for one class picked on another screen. onCreate first restores the class
 * id and name, from intent extras on first launch or from the saved bundle after recreation. It
 * then puts a new DetailFragment built from that id into the list container and shows the name as
 * the header title. onSaveInstanceState writes both values so the next onCreate can rebuild the
 * same screen.
 */
package com.lanrelor.rubik.disease.activity.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseDetailActivity extends BaseFragmentActivity {
    long classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // Must run before showDetailFragment, which reads classId.
        restoreState(savedInstanceState);

        showDetailFragment();

        HeaderView headerView = new HeaderView(this);
        headerView.setTitle(className);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing "class_id" extra yields 0 and a missing "class_name" yields null, which
            // then becomes the header title.
            classId = getIntent().getLongExtra("class_id", 0);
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

    private void showDetailFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment type is fixed at 2; replace removes any fragment already in the container,
        // including one restored after recreation.
        fragmentTransaction.replace(R.id.list_container, DetailFragment.newInstance(classId, 2));
        fragmentTransaction.commit();
    }

}
