/*
 * Adapter for a small-change notification list that starts with eight empty BaseBean items and
 * uses one holder and one layout for every row.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.html.HtmlAct;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;
import com.lib.utils.activity.ActivityUtils;

import java.util.ArrayList;

public class SmallChangeNotificationAdapter extends BaseRecyclerViewAdapter<BaseBean> {

    public SmallChangeNotificationAdapter(Context context) {
        super(context);
        // The anonymous subclass initializer replaces the base list, so the list has exactly eight
        // rows until other code changes mDataList.
        mDataList = new ArrayList<BaseBean>() {
            {
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
                add(new BaseBean());
            }
        };
    }

    @Override
    public AbsViewHolder createViewHoler(View inflaterView, int viewType) {
        return new ViewHolder(inflaterView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_small_change_notification;
    }

    private class ViewHolder extends AbsViewHolder<BaseBean> {

        private TextView tv_order_number;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A new listener is attached on each bind and replaces the previous one on the recycled
         * view.
         */
        @Override
        public void bindData(BaseBean data, int position, Object... payloads) {
            // A tap on any row launches HtmlAct through an intent with fixed key_string and
            // key_string_i extras; the item data is not read.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SmallChangeNotificationAdapter.this.mContext, HtmlAct.class);
                    intent.putExtra("key_string", "https://www.baidu.com");
                    intent.putExtra("key_string_i", "这是测试标题");
                    ActivityUtils.launchActivity(SmallChangeNotificationAdapter.this.mContext,intent);
                }
            });
        }
    }
}
