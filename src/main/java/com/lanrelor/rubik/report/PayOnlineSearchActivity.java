/*
 * Hosts the online-payment tabs: a pager filled by PayOnlinePagerAdapter is linked to a tab strip
 * whose tabs stretch across the width. Dragging between pages is blocked, so pages are changed
 * through the tab strip instead.
 */
package com.lanrelor.rubik.report;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.report.R;
import com.lanrelor.rubik.report.pinghu.adapter.PayOnlinePagerAdapter;
import com.pelvofen.widget.HackyViewPager;
import com.pelvofen.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PayOnlineSearchActivity extends BaseFragmentActivity {
    private PayOnlinePagerAdapter adapter;
    PagerSlidingTabStrip tabs;
    HackyViewPager pager;
    public static boolean is_treat_card_need_checking = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_pager_tabs);

        // title setting
        HeaderView headerView = new HeaderView(this);
        headerView.showHomeButton();
        headerView.setTitle("在线支付");

        init();
    }

    private void init() {
        pager = BK.findView(this, R.id.pager);
        tabs = BK.findView(this, R.id.tabs);

        adapter = new PayOnlinePagerAdapter(getSupportFragmentManager());

        tabs.setShouldExpand(true);

        // On top of setScrollForbiden, the touch listener consumes every ACTION_MOVE, so a drag
        // never reaches the pager; all other actions return false and pass through.
        pager.setScrollForbiden(true);
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });

        // The adapter is set before setViewPager, so the strip has pages to build its tabs from.
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);

    }
}
