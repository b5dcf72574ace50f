/*
 * Pager adapter that creates each page by reflection from its class and records the fragment
 * actually shown at each position. FragmentPagerAdapter calls getItem only when the
 * FragmentManager holds no fragment for that position, and otherwise returns the existing or
 * restored one. That is why the map is filled in instantiateItem rather than in getItem.
 */
package com.obvora.small.android.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * 按类创建页面 Fragment，并记住每页实际使用的 Fragment
 */
public class CacheFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Class<? extends Fragment>> mClasses;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public CacheFragmentPagerAdapter(FragmentManager fm, List<Class<? extends Fragment>> classes) {
        super(fm);
        mClasses = classes;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // newInstance needs a public no-argument constructor; any failure is rethrown as an
            // unchecked RuntimeException.
            return mClasses.get(position).newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Records the fragment returned even when it was restored rather than newly created.
        mFragments.put(position, fragment);
        return fragment;
    }

    /**
     * 该页的 Fragment，尚未创建时为 null
     */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mClasses.size();
    }
}
