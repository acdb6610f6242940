/*
 * Lists the doctors of one department and filters them locally by name. initData reads the
 * department id, binds the list and the empty tip, sets a click handler that opens
 * DoctorDetailActivity, and starts DoctorListTask. onLoadFinish keeps the full result in doctors
 * and shows it. Each search then rebuilds the adapter from either the full list or filteredDoctors
 * without making a new request. The empty tip follows whether the list on screen has any rows.
 */
package com.lanrelor.rubik.doctor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.adapter.ListItemDoctorAdapter;
import com.lanrelor.rubik.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.doctor.task.DoctorListTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class DoctorListActivity extends BaseLoadViewActivity<ArrayList<ListItemDoctor>> implements CustomSearchView.OnSearchListener {

    /**
     * Cleared and refilled on every non-empty search, then wrapped in a fresh adapter. It is never
     * edited while an adapter built from an earlier search is still on screen.
     */
    private ArrayList<ListItemDoctor> filteredDoctors = new ArrayList<>();

    long classId;

    String className;

    private HeaderView header;
    private ListView listView;
    private TextView emptyTip;
    /**
     * Null until onLoadFinish runs. onSearch does nothing while it is null or empty.
     */
    private ArrayList<ListItemDoctor> doctors;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.layout_doctor_list);
        // Must run after setContentView, because it looks up views in that layout.
        initData(icicle);
        header = new HeaderView(this);
        header.setTitle(R.string.doctor_list_title);
        searchView = new CustomSearchView(this);
        searchView.setGoneButton(true).setHint(R.string.doctor_search_tip)
                .setEmptyToast(R.string.tip_no_searh_result).setOnSearchListener(this);
        searchView.setSearchOnChange(true);
    }

    private void initData(Bundle icicle) {
        if(icicle == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, icicle);
            classId = icicle.getLong("classId");
            className = icicle.getString("className");
        }
        // Views must be found here, before the task starts, since onLoadFinish uses listView and
        // emptyTip.
        listView = (ListView) BK.findView(this, R.id.doctor_list);
        emptyTip = (TextView) BK.findView(this, R.id.tip_no_data);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the row from the current adapter, which wraps either the full list or the
                // filtered one. That way the position matches the row actually shown.
                ListItemDoctor listItem = ((ListItemDoctorAdapter) listView.getAdapter()).getItem(position);

                Intent i = new Intent(DoctorListActivity.this, DoctorDetailActivity.class);
                // The doctor's id and name go under the keys that DoctorDetailActivity reads.
                i.putExtra("class_id", listItem.id);
                i.putExtra("class_name", listItem.name);
                startActivity(i);

            }
        });
        new DoctorListTask(this, this).setClassId(classId).requestIndex();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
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

    @Override
    protected int getLoadViewId() {
        return R.id.loading_view;
    }

    @Override
    protected int getContentViewId() {
        return R.id.doctor_list;
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemDoctor> dt) {
        // Keeps the result as the unfiltered source that every later search starts from.
        doctors = dt;
        listView.setAdapter(new ListItemDoctorAdapter(this, doctors));
        if (doctors != null && doctors.size() > 0) {
            emptyTip.setVisibility(View.GONE);
        }else{
            emptyTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSearch(String str) {
        if(doctors == null || doctors.size() == 0)
            return;
        // Empty text restores the full list and hides the tip, because the full list is known to
        // be non-empty at this point.
        if (TextUtils.isEmpty(str)) {
            emptyTip.setVisibility(View.GONE);
            listView.setAdapter(new ListItemDoctorAdapter(this, doctors));
        } else {
            filteredDoctors.clear();
            for (ListItemDoctor doctor : doctors) {
                // Matching is a case-sensitive substring test. Example: with names "ab" and "bc",
                // the query "b" keeps both, "a" keeps only "ab", and "B" keeps none.
                if (doctor.name.contains(str)) {
                    filteredDoctors.add(doctor);
                }
            }
            listView.setAdapter(new ListItemDoctorAdapter(this, filteredDoctors));
            // Shows the tip when nothing matched, so the user sees an empty result rather than a
            // blank list.
            if (filteredDoctors.size() > 0) {
                emptyTip.setVisibility(View.GONE);
            } else {
                emptyTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean shouldSearch(String str) {
        return true;
    }
}
