/*
 * Pages the fee search screen: position 0 shows the outpatient payment fragment titled "门诊缴费"
 * (outpatient payment), and position 1 shows the inpatient prepaid deposit fragment titled "住院预缴金"
 * (inpatient deposit).
 */
package com.lanrelor.rubik.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.rubik.user.FeeSearchMZFragment;
import com.lanrelor.rubik.user.FeeSearchZYFragment;

public class FeePagerAdapter extends FragmentPagerAdapter {

    public FeePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Any index other than 0 yields the inpatient fragment; the index is passed on to
        // newInstance.
        Fragment result = i == 0? FeeSearchMZFragment.newInstance(i) : FeeSearchZYFragment.newInstance(i);
        return result;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "门诊缴费";
        } else {
            return "住院预缴金";
        }
    }
}
