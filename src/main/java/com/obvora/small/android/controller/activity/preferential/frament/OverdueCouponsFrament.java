/*
 * Headerless fragment built on BaseFragmentNoHeader. Its inflateView hook returns null and its
 * initData hook runs no statements.
 */
package com.obvora.small.android.controller.activity.preferential.frament;

import android.view.LayoutInflater;
import android.view.View;

import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;

public class OverdueCouponsFrament extends BaseFragmentNoHeader {
    @Override
    protected View inflateView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void initData() {

    }
}
