/*
 * Hosts the department list for the configured hospital, with a search box above it. A tapped
 * department arrives here as a DepartEvent on the bus and opens DoctorListActivity for it. A
 * submitted search opens DoctorSearchActivity with the typed keyword. The bus subscription lasts
 * only from onResume to onPause, so this screen handles taps only while it is in the foreground.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor.event.DepartEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DepartmentListActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        new HeaderView(this).setTitle(R.string.depart_list_title).showHomeButton();
        searchView = new CustomSearchView(this);
        searchView.setEmptyToast(R.string.doctor_search_tip)
                .setOnSearchListener(this).setHint(R.string.doctor_search_tip);

        showDepartList();
    }

    private void showDepartList() {
        // The hospital id comes from AppConfig and becomes the fragment's departId.
        DepartClassFragment listFragment = DepartClassFragment.newInstance(3, AppConfig.hospitalId);

        // onCreate runs again after recreation, and replace then swaps any fragment already in
        // list_container for this new one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, listFragment).commit();
    }

    @Override
    public void onSearch(String str) {
        // Passes the text under "keyword", which DoctorSearchActivity reads when it has no saved
        // state.
        Intent i = new Intent(this, DoctorSearchActivity.class);
        i.putExtra("keyword", str);
        startActivity(i);
    }

    @Override
    public boolean shouldSearch(String str) {
        // Returns true for any text, so this activity adds no check of its own before onSearch.
        return true;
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

    @Subscribe
    public void onItemOnClick(DepartEvent event) {
        Intent i = new Intent(this, DoctorListActivity.class);
        // "class_id" and "class_name" are the extras that DoctorListActivity reads in initData.
        i.putExtra("class_id", event.id);
        i.putExtra("class_name", event.name);
        startActivity(i);
    }
}
