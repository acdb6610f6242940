/*
 * Supplies a two-page ViewPager with report search fragments. Each page's fragment is built by
 * passing its position to the fragment factory, and each page is titled from string resources.
 */
package com.lanrelor.rubik.report.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.R;
import com.lanrelor.rubik.report.ReportSearchFragment;

/**
 * 检查检验报告ViewPager适配器
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return ReportSearchFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed at two, so the pager only asks getItem and getPageTitle for positions 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 gets the first title string; every other position, including 1, falls through
        // to the second.
        return position == 0 ? AppContext.getInstance().getString(R.string
                .report_jyd) : AppContext.getInstance().getString(R.string
                .report_jcd);
    }
}
