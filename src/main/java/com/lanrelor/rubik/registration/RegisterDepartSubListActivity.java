/*
 * Hosts the sub-department list for the department code passed in the intent and sends a picked
 * sub-department on to the doctor list. The code is handed to the fragment's newInstance, and the
 * search view is attached before the fragment is added. Bus events are received only while the
 * activity is resumed.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.registration.event.RegisterDepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class RegisterDepartSubListActivity extends BaseFragmentActivity {

    private DepartListSubFragment f;
    private HeaderView headerView;
    private CustomSearchView searchView;
    String dept_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        // Null if the extra is missing; it is passed unchanged to the fragment.
        dept_id=getIntent().getStringExtra("dept_code");
        init();
    }

    private void init() {
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.depart_list_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(true).setHint(R.string.register_search_depart);
        f =DepartListSubFragment.newInstance(dept_id);
        f.setSearchView(searchView);

        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, f).commit();
    }





    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Unlike the top-level list, no action is forwarded; the doctor list gets only the code and
     * the name.
     */
    @Subscribe
    public void onItemClick(RegisterDepartEvent e) {
        Intent intent=new Intent(this,RegisterDoctorListActivity.class);
        intent.putExtra("dept_code",e.dept_code);
        intent.putExtra("dept_name",e.dept_name);
        startActivity(intent);

    }
}
