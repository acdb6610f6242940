/*
 * Start screen for vaccine lookup, with exits to the other vaccine screens. The small header icon
 * opens the notes screen. A submitted search opens VaccineSearchActivity with the typed text as
 * the "keyword" extra. Two buttons open VaccineListActivity with the date from the wheel picker as
 * year, month and day longs, plus a scope value. Those two buttons differ only in scope:
 * vaccine_all sends 216 and vaccine_now sends 3.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanrelor.rubik.healthpedia.R;
import com.pelvofen.widget.date.WheelDatePicker;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * 类描述：预防接种
 */
public class VaccineActivity extends BaseActivity implements CustomSearchView.OnSearchListener {

    WheelDatePicker datePicker;
    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vaccine);
        initViews();
        new HeaderView(this)
                .setTitle(R.string.vaccine_title)
                .setRightSmallIcon(R.drawable.ico_vaccine_note);
        searchView = new CustomSearchView(this);
        searchView.setEmptyToast(R.string.vaccine_search_tip)
                .setOnSearchListener(this)
                .setHint(R.string.vaccine_search_tip);
    }

    private void initViews() {
        datePicker = BK.findView(this, R.id.vaccine_wheel_date_picker);
        // The header's right icon is looked up by id in the content view, so the layout must
        // contain header_right_small before this runs.
        findViewById(R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAbout();
            }
        });
        findViewById(R.id.vaccine_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAllList();
            }
        });
        findViewById(R.id.vaccine_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openNowList();
            }
        });
    }

    @Override
    public void onSearch(String search) {
        Intent intent = new Intent(this, VaccineSearchActivity.class);
        intent.putExtra("keyword", search);
        startActivity(intent);
    }

    /**
     * Every query is accepted. This class adds no filtering of its own.
     */
    @Override
    public boolean shouldSearch(String search) {
        return true;
    }

    public void openAbout() {
        Intent intent = new Intent(this, VaccineAboutActivity.class);
        startActivity(intent);
    }

    public void openAllList() {
        Intent intent = new Intent(this, VaccineListActivity.class);
        // Index 0 is read as year, 1 as month and 2 as day. How the month is counted is decided by
        // WheelDatePicker.
        long[] l = datePicker.getLongArrayTime();
        intent.putExtra("year", l[0]);
        intent.putExtra("month", l[1]);
        intent.putExtra("day", l[2]);
        // The scope is passed unchanged through VaccineListActivity and VaccineFragment into
        // VaccineListTask.setParams. Only that task gives it meaning.
        intent.putExtra("scope", 216l);
        startActivity(intent);
    }

    public void openNowList() {
        // Same as openAllList except that scope is 3.
        Intent intent = new Intent(this, VaccineListActivity.class);
        long[] l = datePicker.getLongArrayTime();
        intent.putExtra("year", l[0]);
        intent.putExtra("month", l[1]);
        intent.putExtra("day", l[2]);
        intent.putExtra("scope", 3l);
        startActivity(intent);
    }
}
