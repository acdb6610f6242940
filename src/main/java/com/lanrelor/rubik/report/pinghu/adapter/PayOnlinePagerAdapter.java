/*
 * Backs a two-tab ViewPager for online payment searches. It asks the payment search fragment
 * factory for each page by position and labels each tab from string resources.
 */
package com.lanrelor.rubik.report.pinghu.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.report.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report.PayOnlineSearchFragment;

public class PayOnlinePagerAdapter extends FragmentPagerAdapter {
	public PayOnlinePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return PayOnlineSearchFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		// Two pages, so only positions 0 and 1 reach getItem and getPageTitle.
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Any position other than 0 gets the second title.
		return position == 0 ? AppContext.getInstance().getString(R.string
                .report_jyd_1) : AppContext.getInstance().getString(R.string
                .report_jcd_1);
	}
}
