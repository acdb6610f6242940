/*
 * Hosts the payment record screen: a swipeable pager whose pages come from FeePagerAdapter, with a
 * tab strip above it that follows the pager. Both views are looked up before setupPager runs,
 * because setupPager wires them together.
 */
package com.lanrelor.rubik.user;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.lanrelor.rubik.user.adapter.FeePagerAdapter;
import com.pelvofen.widget.HackyViewPager;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class FeeMainSearchActivity extends BaseFragmentActivity {

    HackyViewPager viewPager;

    PagerSlidingTabStrip tabStrip;

    private FeePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);

        viewPager = BK.findView(this, R.id.pager);
        tabStrip = BK.findView(this, R.id.tabs);

        new HeaderView(this).showHomeButton().setTitle("缴费记录");

        setupPager();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setupPager() {
        pagerAdapter = new FeePagerAdapter(getSupportFragmentManager());
        // Tabs stretch to share the strip width equally.
        tabStrip.setShouldExpand(true);

        viewPager.setAdapter(pagerAdapter);
        // The pager gets its adapter before the strip is attached, because the strip builds its
        // tabs from the adapter's pages.
        tabStrip.setViewPager(viewPager);
    }

}
