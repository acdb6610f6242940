/*
 * Shows the detail of one vaccine entry, given an id and a display name. On first start both come
 * from the intent extras "class_id" and "class_name". After recreation they come from the saved
 * bundle under "classId" and "className". The id feeds a DetailFragment and the name becomes the
 * header title.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 类描述：预防接种详情
 */
public class VaccineDetailActivity extends BaseFragmentActivity {

    long classId;
    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        restoreState(savedInstanceState);
        showDetailFragment();
        new HeaderView(this).setTitle(className);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing extra gives id 0 or a null name. Either value reaches the fragment and the
            // header unchecked.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getLong("classId");
            className = savedInstanceState.getString("className");
        }
    }

    private void showDetailFragment() {
        // The second argument, 4, is passed as-is; DetailFragment defines its meaning. Using
        // replace keeps one fragment in list_container even though a recreated activity runs this
        // again.
        DetailFragment fragment = DetailFragment.newInstance(classId, 4);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.list_container, fragment)
                .commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones restoreState reads. They differ from the intent extra
        // names.
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }
}
