/*
 * Binds a list of red packet records to list rows, one row per record. Each row is inflated once,
 * and its child views are cached in a ViewHolder stored as the row tag. Every getView call
 * rewrites all fields, so a recycled row shows only the current record. The adapter keeps the
 * caller's list itself rather than a copy, so the count and the rows follow that list.
 */
package com.obvora.small.android.controller.activity.redpacket.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketListBean;
import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

public class VaildFragmetAdapter extends BaseAdapter {
    Context mContext;
    List<QueryRedPacketListBean.ValueBean> list;

    /**
     * redPacketList must not be null, because getCount calls size on it directly.
     */
    public VaildFragmetAdapter(Context mContext, List<QueryRedPacketListBean.ValueBean> redPacketList) {
        this.mContext = mContext;
        this.list = redPacketList;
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the layout's root layout parameters are not
            // applied. The holder is attached with setTag so that later recycles skip
            // findViewById.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.a_red_envelpe_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_red_packet_act_name);
            viewHolder.tv_kind = (TextView) convertView.findViewById(R.id.tv_red_packet_kind);
            viewHolder.tv_get_num = (TextView) convertView.findViewById(R.id.tv_get_red_packet_num);
            viewHolder.tv_unclaimed = (TextView) convertView.findViewById(R.id.tv_unclaimed_red_packet);
            viewHolder.tv_deadline = (TextView) convertView.findViewById(R.id.tv_deadline);
            viewHolder.tv_creation_date = (TextView) convertView.findViewById(R.id.tv_creation_date);
            viewHolder.iv_red_packet_logo = (ImageView) convertView.findViewById(R.id.iv_red_packet_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Titles longer than eight characters are cut and marked with an ellipsis. A ten-character
        // title shows its first eight characters followed by three dots, while an eight-character
        // title is shown whole.
        if (list.get(position).getRp_title().length() > 8) {
            viewHolder.tv_name.setText(list.get(position).getRp_title().substring(0, 8) + "...");
        } else {
            viewHolder.tv_name.setText(list.get(position).getRp_title());
        }
        // Only a qr_type of exactly "1" gets the fixed QR code label; every other value falls to
        // the one-time label.
        if (list.get(position).getQr_type().equals("1")) {
            viewHolder.tv_kind.setText("固定二维码红包");
        } else {
            viewHolder.tv_kind.setText("一次性二维码红包");
        }
        viewHolder.tv_get_num.setText("已被领取的红包(个)：" + list.get(position).getYesReceived());
        viewHolder.tv_unclaimed.setText("待领取的红包(个)：" + list.get(position).getNotReceived());
        // Start and end times are joined with a hyphen exactly as they come, with no date
        // formatting.
        viewHolder.tv_deadline.setText("有效期限：" + list.get(position).getStart_time() + "-" + list.get(position).getEnd_time());
        // An empty create_time clears this view, so a recycled row shows no creation date.
        if (!TextUtils.isEmpty(list.get(position).getCreate_time())) {
            viewHolder.tv_creation_date.setText("创建时间：" + list.get(position).getCreate_time());
        } else {
            viewHolder.tv_creation_date.setText("");
        }
        // The literal text "null" is treated like a missing URL, so such records fall back to the
        // default drawable, which is set as the background.
        if (!TextUtils.isEmpty(list.get(position).getAd_img_url()) && !list.get(position).getAd_img_url().equals("null")) {
            ImageLoadUtil.loadUrlImage(mContext, list.get(position).getAd_img_url(), viewHolder.iv_red_packet_logo);
        } else {
            viewHolder.iv_red_packet_logo.setBackgroundResource(R.drawable.icon_red_no_select_bg);
        }
        return convertView;
    }


    public static class ViewHolder {
        TextView tv_name;//红包名称
        TextView tv_kind; //红包种类
        TextView tv_get_num;//已被领取的红包数量
        TextView tv_unclaimed;//待被领取的红包数量
        TextView tv_deadline;//有效期限
        TextView tv_creation_date; //创建时间
        ImageView iv_red_packet_logo;//红包图标
    }
}
