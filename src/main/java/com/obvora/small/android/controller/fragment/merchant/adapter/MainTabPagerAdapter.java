/*
 * Serves a fixed list of fragments to a ViewPager by position, and the page count is the list
 * size.
 */
package com.obvora.small.android.controller.fragment.merchant.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 标签页：按顺序显示给定的 Fragment
 */
public class MainTabPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public MainTabPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the instance the caller supplied; FragmentPagerAdapter asks again only when the
        // manager has no fragment for that position, so later list edits may not show.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
