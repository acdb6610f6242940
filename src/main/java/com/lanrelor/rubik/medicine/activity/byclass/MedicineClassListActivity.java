/*
 * Runs a drill-down through drug classes inside one fragment slot. It starts with the root
 * MedicineClassListFragment and listens on the shared bus for MedicineEvent. An event of type 1
 * pushes a child list onto the back stack and saves the current header title on titleStack; any
 * other type opens MedicineDetailActivity. When a child list detaches, it posts
 * MedicineDetachEvent and the previous title goes back into the header. The subscription lasts
 * only from onResume to onPause.
 */
package com.lanrelor.rubik.medicine.activity.byclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.event.MedicineDetachEvent;
import com.lanrelor.rubik.medicine.event.MedicineEvent;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 药典model  分类指导
 */
public class MedicineClassListActivity extends BaseFragmentActivity {

    private HeaderView headerView;
    ArrayList<String> titleStack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        headerView = new HeaderView(this);
        headerView.setTitle(R.string.medicine_class_title);
        // Only a first start adds the root fragment; after recreation the FragmentManager restores
        // the fragments and back stack itself, and the title stack and header text come from the
        // bundle.
        if (savedInstanceState == null) {
            switchFragment(MedicineClassListFragment.newEmptyInstance(), false);
            titleStack = new ArrayList<>();
        } else {
            titleStack = savedInstanceState.getStringArrayList("title_stack");
            headerView.setTitle(savedInstanceState.getString("title"));
        }
        findViewById(R.id.header_left_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty titleStack means a child list is showing, so the header button pops
                // one level; at the root it closes the screen.
                if(titleStack.size()>0){
                    getSupportFragmentManager().popBackStack();
                }else{
                    finish();
                }
            }
        });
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("title_stack", titleStack);
        outState.putString("title", headerView.getTitle());
    }

    private void switchFragment(Fragment fragment, boolean b) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, fragment);
        // Only drill-down steps go on the back stack; the root replace in onCreate does not, so
        // popping from the first child returns to the root.
        if (b) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Subscribe
    public void addFragment(MedicineEvent event) {
        if (event != null) {
            if (event.type == 1) {
                // The current title is saved before the header is changed, so titleStack gains
                // exactly one entry per back-stack entry and detach can restore titles in reverse
                // order.
                switchFragment(MedicineClassListFragment.newInstance(event.classId, event.relationId), true);
                titleStack.add(headerView.getTitle());
                headerView.setTitle(event.className);
            } else {
                // Any type other than 1 ends here, including the default 0 that child lists carry,
                // and opens the detail screen with the tapped class id and name.
                Intent intent = new Intent(this, MedicineDetailActivity.class);
                intent.putExtra("class_id", event.classId);
                intent.putExtra("class_name", event.className);
                startActivity(intent);
            }
        }
    }

    @Subscribe
    public void detach( MedicineDetachEvent event){
        // The size check leaves the header unchanged when nothing was pushed; the root list posts
        // no detach event at all because its classId is -1.
        if(event!=null && titleStack.size()>=1){
            headerView.setTitle(titleStack.remove(titleStack.size()-1));
        }
    }

}
