/*
 * Adds nothing to FansListAdapter, so followers bind exactly like fans list rows.
 */
package com.obvora.small.android.controller.activity.merchants.adapter;

import android.content.Context;

import com.obvora.small.android.view.adapter.FansListAdapter;

/**
 * 关注本店的会员列表（与会员列表相同的行）
 */
public class FollowAdapter extends FansListAdapter {

    public FollowAdapter(Context context) {
        super(context);
    }
}
