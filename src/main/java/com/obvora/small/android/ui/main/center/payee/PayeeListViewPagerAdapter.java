/*
 * Supplies the two pages of the payee list pager. Position 0 builds a PayeeWorkingFragment and
 * position 1 a PayeeQuitFragment, each from its factory. A state pager adapter may drop fragments
 * that are off screen and ask again later, so getItem hands out a new instance on every call.
 */
package com.obvora.small.android.ui.main.center.payee;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.obvora.small.android.ui.main.center.payee.fragment.PayeeQuitFragment;
import com.obvora.small.android.ui.main.center.payee.fragment.PayeeWorkingFragment;

public class PayeeListViewPagerAdapter extends FragmentStatePagerAdapter {

    public PayeeListViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PayeeWorkingFragment.newInstance();
            case 1:
                return PayeeQuitFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        // Must match the cases in getItem, since any position past 1 yields null there.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "在职";
            case 1:
                return "离职";
            default:
                // Any position outside 0 and 1 gets the same title as position 1; for example,
                // position 2 returns "离职".
                return "离职";
        }
    }
}
