/*
 * Supplies the content view for one branch-management page by inflating a fixed layout; initData
 * does no loading.
 */
package com.obvora.small.android.controller.activity.subsupplier.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;

/**
 * Description 分店管理 Fragment
 */
public class SubsupplierManageFragment extends BaseFragmentNoHeader {
    @Override
    protected View inflateView(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied against any
        // container.
        View contentView = inflater.inflate(R.layout.a_sub_manager_fragment_layout, null);
        return contentView;
    }

    @Override
    protected void initData() {

    }
}
