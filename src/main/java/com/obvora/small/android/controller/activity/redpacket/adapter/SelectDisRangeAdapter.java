/*
 * Uses the same row layout and binding as DisposableRedPacketAdapter under a separate type and
 * adds nothing of its own.
 */
package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;

import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;

import java.util.List;

/**
 * 选择一次性红包：与一次性红包列表相同的行
 */
public class SelectDisRangeAdapter extends DisposableRedPacketAdapter {

    public SelectDisRangeAdapter(Context context, List<QueryRedPacketInfoBean.ValueBean> list) {
        super(context, list);
    }
}
