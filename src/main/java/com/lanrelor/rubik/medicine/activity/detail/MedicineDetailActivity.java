/*
 * Hosts DetailFragment for one medicine class picked from a list and titles the header with the
 * class name. The id and name come from the launching intent's class_id and class_name extras, or
 * from saved state after recreation.
 */
package com.lanrelor.rubik.medicine.activity.detail;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineDetailActivity extends BaseFragmentActivity {
    long classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // Extras must be loaded first, because showDetailFragment passes classId to the fragment
        // and the header uses className.
        loadExtras(savedInstanceState);
        showDetailFragment();

        new HeaderView(this).setTitle(className);
    }

    private void loadExtras(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing class_id extra yields 0 and a missing class_name yields null.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getLong("classId");
            className = savedInstanceState.getString("className");
        }
    }

    private void showDetailFragment() {
        // The type is always 1 here. Because replace drops any fragment already in list_container,
        // each onCreate installs a new fragment built from the current classId.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, DetailFragment.newInstance(classId, 1)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }
}
