/*
 * Shows the child categories of one medicine class. It reads the class id and name from the
 * launching intent, or from saved state after recreation. It then titles the header with the name
 * and puts a MedicineTopListFragment built for that id into the list container.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineTopSecondListActivity extends BaseFragmentActivity {

    long classId;
    String className;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        // Must run before the header and fragment are built, since both read classId and
        // className.
        loadArguments(savedInstanceState);

        header = new HeaderView(this);
        header.setTitle(className);

        replaceFragment(MedicineTopListFragment.newInstanceByClassId(classId), false);

    }

    private void loadArguments(Bundle bundle) {
        if (bundle == null) {
            // A missing "class_id" extra gives 0, not -1, so the fragment still takes its
            // second-level branch, with id 0.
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
        // These keys are the ones loadArguments reads back when the activity is recreated.
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }

    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, fragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

}
