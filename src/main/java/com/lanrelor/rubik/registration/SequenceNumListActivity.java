/*
 * Hosts a SequenceListFragment inside list_container, under a header with a queue-calling title
 * and a home button.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class SequenceNumListActivity extends BaseFragmentActivity {

    private SequenceListFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle("排队叫号").showHomeButton();
        initFragment();
    }

    private void initFragment() {
        // A new fragment replaces whatever is in list_container on every onCreate, including one
        // the fragment manager restored after recreation.
        fragment = new SequenceListFragment();
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.list_container, fragment);
        ft.commit();
    }
}
