/*
 * Shows the diseases under one body class. It reads the class id and name from the launching
 * intent or from saved state, puts the name in the header, and places a DiseaseByBodyFragment for
 * that id in list_container. loadArguments has to run before the header and fragment are built,
 * because both use the fields it sets.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.disease.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseByBodyActivity extends BaseFragmentActivity {

    private HeaderView header;

    long classId;

    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // Must come before the header and fragment setup, which read classId and className.
        loadArguments(savedInstanceState);

        header = new HeaderView(this);
        header.setTitle(className);

        showFragment(DiseaseByBodyFragment.newInstance(classId), false);
    }

    private void loadArguments(Bundle bundle) {
        if (bundle == null) {
            // The intent uses "class_id" and "class_name", while saved state uses "classId" and
            // "className"; a missing id extra gives 0.
            classId = getIntent().getLongExtra("class_id", 0L);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, bundle);
            classId = bundle.getLong("classId");
            className = bundle.getString("className");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.list_container, fragment);
        // With false, as onCreate passes, Back leaves the activity instead of returning to an
        // earlier fragment.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

}
