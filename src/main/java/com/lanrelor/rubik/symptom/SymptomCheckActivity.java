/*
 * Main symptom screen that swaps between a body photo fragment and a body list fragment in one
 * container, toggled by the header's small right icon. currentType names the view the next
 * switchContent call will show: 0 for the photo, 1 for the list. switchContent flips it after each
 * swap. A BodyEvent received on the bus while resumed opens PossibleSymptomListActivity for the
 * chosen class.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.event.BodyEvent;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class SymptomCheckActivity extends BaseFragmentActivity {

    private HeaderView header;
    private BodyFragment bodyFragment;
    private BodyPhotoFragment photoFragment;
    int currentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        if (savedInstanceState == null) {
            // Any launch whose action is not "add" starts over by clearing the symptoms collected
            // so far.
            if (!"add".equals(getIntent().getAction())) {
                AppContext.getInstance().clearPossibleSymptoms();
            }

            // Example: type 0 shows the photo first and leaves currentType at 1, so the icon's
            // first tap shows the list.
            currentType = getIntent().getIntExtra("type", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            currentType = savedInstanceState.getInt("currentType");
            // The saved value names the view the next switch would show; turn it back so the
            // view that was on screen is shown again.
            currentType = currentType == 0 ? 1 : 0;
        }

        header = new HeaderView(this).setTitle(R.string.symptom_title).showHomeButton();

        switchContent();

        BK.findView(this, R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchContent();
            }
        });
    }

    /**
     * Each fragment is created once and reused on later swaps, and the header icon changes with
     * each swap.
     */
    private void switchContent() {
        if (currentType == 0) {
            if (photoFragment == null) {
                photoFragment = BodyPhotoFragment.newInstance();
            }
            // With no back stack entry, Back leaves the activity rather than undoing a swap.
            replaceFragment(photoFragment, false);
            currentType = 1;
            header.setRightSmallIcon(R.drawable.ico_right_more);
        } else {
            if (bodyFragment == null) {
                bodyFragment = BodyFragment.newInstance(1);
            }
            replaceFragment(bodyFragment, false);
            currentType = 0;
            header.setRightSmallIcon(R.drawable.ico_symptom_photo);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // This value is the next view to show, which onCreate flips back on restore.
        outState.putInt("currentType", currentType);
    }

    private void replaceFragment(Fragment fragment, boolean b) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list_container, fragment);
        if (b) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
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
    public void onItemOnClick(BodyEvent event) {
        // Passes the class id and name as the "class_id" and "class_name" extras.
        Intent intent = new Intent(this, PossibleSymptomListActivity.class);
        intent.putExtra("class_id", event.id);
        intent.putExtra("class_name", event.name);
        startActivity(intent);
    }

}
