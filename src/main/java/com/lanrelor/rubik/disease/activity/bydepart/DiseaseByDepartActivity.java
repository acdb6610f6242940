/*
 * Shows the diseases that belong to one department class and titles the screen with the class
 * name. On first creation the id and name come from the launching intent's "class_id" and
 * "class_name" extras, and after recreation they come from saved state. loadExtras must run before
 * the header and the fragment are set up, because both use these values.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseByDepartActivity extends BaseFragmentActivity {

    long classId;

    String className;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        loadExtras(savedInstanceState);
        header = new HeaderView(this);
        header.setTitle(className);
        showFragment(DiseaseByDepartFragment.newInstance(classId), false);
    }

    private void loadExtras(Bundle savedState) {
        if (savedState == null) {
            // Missing extras give an id of 0 and a null name, and that name then becomes the
            // header title.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedState);
            classId = savedState.getLong("classId");
            className = savedState.getString("className");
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
     * Swaps the fragment into list_container. Every call here passes false, so Back leaves the
     * activity instead of popping the fragment.
     */
    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.list_container, fragment);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }
}
