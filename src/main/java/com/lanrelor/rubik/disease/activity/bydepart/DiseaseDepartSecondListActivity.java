/*
 * Lists the sub-classes of the class chosen in the first-level list and opens the disease list for
 * a tapped sub-class. On first creation it reads "class_id" and "class_name" from the intent, and
 * after recreation it reads them from saved state. It builds a type 2 DepartClassFragment for that
 * id and handles the fragment's DepartEvent while resumed.
 */
package com.lanrelor.rubik.disease.activity.bydepart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.event.DepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseDepartSecondListActivity extends BaseFragmentActivity {

    long classId;

    String className;

    private HeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        // Must run before the header and fragment setup, which read className and classId.
        loadExtras(savedInstanceState);
        header = new HeaderView(this);
        header.setTitle(className);
        // Type 2 makes the fragment request the sub-classes of classId; for example, class 12
        // yields a DepartSecondClassListTask with id 12.
        showFragment(DepartClassFragment.newInstance(2, classId), false);
    }

    private void loadExtras(Bundle savedState) {
        if (savedState == null) {
            // Without extras, the id is 0 and the title is null.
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

    private void showFragment(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.list_container, fragment);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is limited to the resumed period, so when this screen and the first-level
        // screen are both alive, a DepartEvent reaches only the one in front.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(DepartEvent event) {
        Intent intent = new Intent(this, DiseaseByDepartActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
