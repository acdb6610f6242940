/*
 * Hosts the report search pages as tabs above a view pager, under a header that shows the home
 * button and the report title. The pages come from ReportPagerAdapter, which is built on the
 * support fragment manager, and the tab strip is linked to the pager so that tabs and pages stay
 * in step.
 */
package com.lanrelor.rubik.report;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.lanrelor.rubik.report.adapter.ReportPagerAdapter;
import com.pelvofen.widget.HackyViewPager;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
    HackyViewPager pager;
    PagerSlidingTabStrip tabs;
    private ReportPagerAdapter adapter;

    public static boolean rememberUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);

        pager = (HackyViewPager) BK.findView(this, R.id.pager);
        tabs = (PagerSlidingTabStrip) BK.findView(this, R.id.tabs);
        new HeaderView(this)
                .showHomeButton()
                .setTitle(R.string.report_title);

        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        // The pager gets its adapter before it is linked to the tab strip, so the strip is
        // attached to a pager that already has its pages.
        adapter = new ReportPagerAdapter(getSupportFragmentManager());
        tabs.setShouldExpand(true);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }
}
