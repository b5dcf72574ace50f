/*
 * Feeds fragments to a ViewPager with one tab title per page: page i gets titles[i] as its title
 * and the i-th fragment of the list as its content.
 */
package com.obvora.small.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private String titles[];
    private List<BaseFragmentNoHeader> mBaseFragmentNoHeaderList;

    public ViewPagerAdapter(FragmentManager fm, String[] titles, List<BaseFragmentNoHeader> baseFragmentNoHeaderList) {
        super(fm);
        this.titles = titles;
        mBaseFragmentNoHeaderList = baseFragmentNoHeaderList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return mBaseFragmentNoHeaderList.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles array, not from the fragment list. The list
        // therefore needs at least as many entries as there are titles, or getItem throws
        // IndexOutOfBoundsException.
        return titles.length;
    }

}
