/*
 * Supplies two pager pages that reuse one fragment class and pass the page position on as its
 * report type: position 0 is the daily report and 1 the monthly one, matching the titles.
 */
package com.obvora.small.android.ui.revenue;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class FragmentStatisticsAdapter extends FragmentStatePagerAdapter {

    public FragmentStatisticsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentStatisticsDaily.newInstance(position);
    }

    /**
     * getItem and getPageTitle depend on this count; any position other than 0 is titled and
     * treated as monthly.
     */
    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "日报" : "月报";
    }
}
