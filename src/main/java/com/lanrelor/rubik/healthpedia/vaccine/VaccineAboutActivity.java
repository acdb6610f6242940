/*
 * Shows a fixed list of vaccination notes. On creation it inflates a layout with a header and a
 * list, sets the header title, then fills the list with a DetailAdapter built from a pair of
 * string-array resources, titles and contents, read through ResUtils.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.widget.ListView;

import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.ResUtils;
import com.lanrelor.rubik.healthpedia.adapter.DetailAdapter;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 类描述：预防接种须知
 */
public class VaccineAboutActivity extends BaseActivity {

    ListView listView;
    private DetailAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        listView = (ListView) findViewById(R.id.list_view);
        new HeaderView(this).setTitle(R.string.vaccine_note_title);
        setupAdapter();
    }

    private void setupAdapter() {
        // This runs after listView is bound in onCreate. Calling it earlier would set the adapter
        // on a null field.
        adapter = new DetailAdapter(this, ResUtils.getDetailItems(this, R.array.vaccine_note_title, R.array.vaccine_note_content));
        listView.setAdapter(adapter);
    }
}
