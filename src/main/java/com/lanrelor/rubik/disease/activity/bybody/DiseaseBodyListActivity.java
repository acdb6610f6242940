/*
 * Hosts BodyFragment and listens on the bus for the BodyEvent it posts, then opens
 * DiseaseByBodyActivity with the tapped item's id and name. The subscription lasts only from
 * onResume to onPause.
 */
package com.lanrelor.rubik.disease.activity.bybody;

import android.content.Intent;
import android.os.Bundle;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.event.BodyEvent;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DiseaseBodyListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        showBodyList();

        HeaderView h = new HeaderView(this);
        h.setTitle(R.string.disease_body_title);
    }

    private void showBodyList() {
        // Runs on every onCreate, recreation included; replace swaps whatever sits in
        // list_container for a new fragment built with type 1.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, BodyFragment.newInstance(1)).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only while resumed, so a BodyEvent posted while paused is not delivered here;
        // every register is paired with the unregister in onPause.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void onItemOnClick(BodyEvent event) {
        // These extra keys must match the ones loadArguments in DiseaseByBodyActivity reads:
        // "class_id" and "class_name".
        Intent intent = new Intent(this, DiseaseByBodyActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }

}
