/*
 * Feeds a list of news messages to a list view owned by MessageActivity. Each row shows the
 * creation time, title, read count, summary and an optional picture. A row's delete label calls
 * the activity's deleteNews with that item's id. The adapter keeps the list reference it was
 * given, so getCount and getView always read the activity's current contents. Row views are
 * recycled through a ViewHolder stored as the view's tag.
 */
package com.obvora.small.android.controller.activity.message.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.message.MessageActivity;
import com.obvora.small.android.model.beans.MessageBean;
import com.obvora.small.android.util.ImageLoadUtil;

import java.util.List;

/**
 * 消息列表 Adapter
 */

public class MessageAdapter extends BaseAdapter {
    /**
     * Typed as MessageActivity rather than Context so that delete clicks can call deleteNews
     * directly.
     */
    MessageActivity mContext;

    List<MessageBean.ValueBean.NewsContentBean> list;



    public MessageAdapter(MessageActivity mContext, List<MessageBean.ValueBean.NewsContentBean> newsList) {
        this.mContext = mContext;
        this.list = newsList;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id shifts when earlier items are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row: inflate one and cache its child views
        // in a ViewHolder on the tag. Otherwise reuse the cached holder so findViewById is not
        // repeated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.a_message_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_message_data = (TextView) convertView.findViewById(R.id.tv_message_data);
            viewHolder.tv_message_title = (TextView) convertView.findViewById(R.id.tv_message_title);
            viewHolder.tv_message_status = (TextView) convertView.findViewById(R.id.tv_message_status);
            viewHolder.tv_read_num = (TextView) convertView.findViewById(R.id.tv_read_num);
            viewHolder.tv_message_delete = (TextView) convertView.findViewById(R.id.tv_message_delete);
            viewHolder.tv_message_bg = (ImageView) convertView.findViewById(R.id.tv_message_bg);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Concatenating with an empty string turns a null field into the text "null" instead of
        // throwing.
        viewHolder.tv_message_data.setText(""+list.get(position).getCreate_time());
        viewHolder.tv_message_title.setText(""+list.get(position).getTitle());
        viewHolder.tv_read_num.setText("阅读:"+list.get(position).getRead_num());

        // Falls back to empty text when the summary is null or empty, so a recycled row never
        // keeps an earlier row's summary.
        String Sunmarry="";
        if(!TextUtils.isEmpty(list.get(position).getSummary())){
            Sunmarry=list.get(position).getSummary();
        }
        viewHolder.tv_message_status.setText(Sunmarry);

        if(!TextUtils.isEmpty(list.get(position).getPic_path())){
            ImageLoadUtil.loadUrlImage(mContext, list.get(position).getPic_path(), viewHolder.tv_message_bg);

        } else {
            // Resource 0 removes any background left by an earlier row.
            viewHolder.tv_message_bg.setBackgroundResource(0);
        }

        // A new listener is set on every bind, replacing the one from the row's previous position.
        // The id is looked up at click time using the bound position.
        viewHolder.tv_message_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.deleteNews(list.get(position).getId());
            }
        });


        return convertView;

    }

    /**
     * Static, so it holds no reference to the adapter; the fields are package-visible for getView.
     */
    public static class ViewHolder {

        TextView tv_message_data;
        TextView tv_message_title;
        TextView tv_message_status;
        TextView tv_read_num;
        TextView tv_message_delete;
        ImageView tv_message_bg;
    }


}
