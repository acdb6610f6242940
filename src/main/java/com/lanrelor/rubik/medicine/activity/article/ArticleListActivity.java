/*
 * Hosts a paged article list for one class. It reads the class id and the title from the
 * "class_id" and "class_name" extras and hands the id to a MedicineListFragment placed in
 * list_container. Both values survive recreation through onSaveInstanceState.
 */
package com.lanrelor.rubik.medicine.activity.article;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.medicine.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * 文章列表
 */
public class ArticleListActivity extends BaseFragmentActivity {
    int classId;

    String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        loadArguments(savedInstanceState);
        showListFragment();
        new HeaderView(this).setTitle(className);
    }

    private void loadArguments(Bundle savedInstanceState) { // 读取Extra
        if (savedInstanceState == null) {
            // A missing class_id defaults to 0, and a missing class_name leaves the header title
            // null.
            classId = getIntent().getIntExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            classId = savedInstanceState.getInt("classId");
            className = savedInstanceState.getString("className");
        }
    }

    private void showListFragment() {
        // Runs on every onCreate, including after recreation, so a new fragment replaces whatever
        // the system restored into list_container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.list_container, MedicineListFragment.newInstance(classId)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("classId", classId);
        outState.putString("className", className);
    }

}
