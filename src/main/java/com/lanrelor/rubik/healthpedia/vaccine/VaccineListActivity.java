/*
 * Hosts VaccineFragment for the scope and date sent by VaccineActivity, and turns item taps into
 * detail screens. The parameters come from intent extras on first start and from the saved bundle
 * afterwards. They go into a newly built fragment each time onCreate runs. The activity sits on
 * the event bus only while resumed, and its subscriber opens VaccineDetailActivity for each
 * VaccineEvent the fragment posts.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.event.VaccineEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 类描述：预防接种-搜索结果
 */
public class VaccineListActivity extends BaseFragmentActivity {

    long scope;
    long year;
    long month;
    long day;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        restoreParams(savedInstanceState);
        headerView = new HeaderView(this);
        headerView.setTitle(R.string.vaccine_search_title);
        // This runs on every creation, including recreation, so a fresh fragment replaces any one
        // the fragment manager restored. With false the swap is not put on the back stack, and
        // Back leaves the activity.
        switchFragment(VaccineFragment.newInstance(scope, year, month, day), false);
    }

    private void restoreParams(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // Any missing extra gives 0, as with a null intent.
            if (intent != null) {
                scope = intent.getLongExtra("scope", 0);
                year = intent.getLongExtra("year", 0);
                month = intent.getLongExtra("month", 0);
                day = intent.getLongExtra("day", 0);
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            scope = savedInstanceState.getLong("scope");
            year = savedInstanceState.getLong("year");
            month = savedInstanceState.getLong("month");
            day = savedInstanceState.getLong("day");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("scope", scope);
        outState.putLong("year", year);
        outState.putLong("month", month);
        outState.putLong("day", day);
    }

    /**
     * With addToBackStack true, Back would undo the swap. This class only passes false.
     */
    private void switchFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is kept symmetric with unregister in onPause, so events are handled only
        // while this screen is in front.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(VaccineEvent event) {
        Intent intent = new Intent(this, VaccineDetailActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }
}
