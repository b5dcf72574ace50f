/*
 * Fills list rows from ValueBean items through MyBaseAdapter's hooks. getViewItem inflates a row,
 * getViewHolder wraps it and caches the two TextViews, and initView writes the id and the
 * start-end term for the position.
 */
package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.view.adapter.MyBaseAdapter;

import java.util.List;

/**
 * 一次性二维码红包列表：每行显示红包 ID 和有效期
 */
public class DisposableRedPacketAdapter extends MyBaseAdapter<QueryRedPacketInfoBean.ValueBean, DisposableRedPacketAdapter.DisposableRedPacketHolder> {

    public DisposableRedPacketAdapter(Context context, List<QueryRedPacketInfoBean.ValueBean> list) {
        super(context, list);
    }

    @Override
    public View getViewItem() {
        // Inflated with no parent, so the row root's layout attributes are not resolved against
        // the list.
        return View.inflate(context, R.layout.a_disposable_red_packet_item, null);
    }

    @Override
    public DisposableRedPacketHolder getViewHolder(View view, int position) {
        return new DisposableRedPacketHolder(view);
    }

    @Override
    public void initView(DisposableRedPacketHolder viewHolder, View convertView, int position, ViewGroup parent) {
        QueryRedPacketInfoBean.ValueBean bean = list.get(position);
        viewHolder.tv_red_packet_id.setText("红包ID：" + bean.getId());
        // With start "A" and end "B" the row shows "有效期限：A-B"; a null field prints as "null"
        // through string concatenation.
        viewHolder.tv_red_packet_term.setText("有效期限：" + bean.getStart_time() + "-" + bean.getEnd_time());
    }

    public static class DisposableRedPacketHolder extends MyBaseAdapter.ViewHolder {
        TextView tv_red_packet_id;
        TextView tv_red_packet_term;

        DisposableRedPacketHolder(View view) {
            super(view);
            // The views are looked up once per row view, and the holder reuses them on every later
            // bind.
            tv_red_packet_id = (TextView) view.findViewById(R.id.tv_red_packet_id);
            tv_red_packet_term = (TextView) view.findViewById(R.id.tv_red_packet_term);
        }
    }
}
