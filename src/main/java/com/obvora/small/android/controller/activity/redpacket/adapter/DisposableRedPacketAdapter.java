package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;

import java.util.List;

/**
 * 一次性二维码红包列表：每行显示红包 ID 和有效期
 */
public class DisposableRedPacketAdapter extends BaseAdapter {
    protected final Context mContext;
    protected final List<QueryRedPacketInfoBean.ValueBean> list;

    public DisposableRedPacketAdapter(Context context, List<QueryRedPacketInfoBean.ValueBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            LinearLayout row = new LinearLayout(mContext);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new TextView(mContext));
            row.addView(new TextView(mContext));
            convertView = row;
        }
        QueryRedPacketInfoBean.ValueBean bean = list.get(position);
        ViewGroup row = (ViewGroup) convertView;
        ((TextView) row.getChildAt(0)).setText("红包ID：" + bean.getId());
        ((TextView) row.getChildAt(1)).setText("有效期限：" + bean.getStart_time() + "-" + bean.getEnd_time());
        return convertView;
    }
}
