/*
 * Hosts the top-level medicine category list. It titles the header and puts a
 * MedicineTopListFragment with no arguments into the list container, so the fragment runs in its
 * top-level mode.
 */
package com.lanrelor.rubik.medicine.activity.bycommon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class MedicineTopListActivity extends BaseFragmentActivity {

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        header = new HeaderView(this);
        header.setTitle(R.string.medicine_top_title);

        // Passing false keeps this first fragment off the back stack, so Back leaves the activity
        // instead of showing an empty container.
        replaceFragment(MedicineTopListFragment.newInstance(), false);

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
