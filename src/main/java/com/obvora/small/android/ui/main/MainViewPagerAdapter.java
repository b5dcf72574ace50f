/*
 * Supplies a fresh fragment for each pager position through a fixed three-way switch.
 */
package com.obvora.small.android.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvora.small.android.ui.main.center.CenterFragment;
import com.obvora.small.android.ui.main.home.HomeFragment;
import com.obvora.small.android.ui.main.mine.MineFragment;

/**
 * The three pages of the main screen, in the order of its bottom tabs: home, business center, mine.
 */
public class MainViewPagerAdapter extends FragmentPagerAdapter {

    public MainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return HomeFragment.newInstance();
            case 1:
                return CenterFragment.newInstance();
            // Any position other than 0 or 1 lands here, so a position beyond 2 would also yield
            // MineFragment.
            default:
                return MineFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // Must match the switch, since the pager only asks for positions 0 to getCount() - 1.
        return 3;
    }
}
