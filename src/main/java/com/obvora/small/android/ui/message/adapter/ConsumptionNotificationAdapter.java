/*
 * Adapter for a consumption notification list that fills itself with ten empty BaseBean items in
 * the constructor. getItemViewType puts positions 0 and 1 in type 8 and every later position in
 * type 9. createViewHoler and getConvertViewRsId then choose the holder and the layout from that
 * type.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

public class ConsumptionNotificationAdapter extends BaseRecyclerViewAdapter<BaseBean> {
    public ConsumptionNotificationAdapter(Context context) {
        super(context);
        for (int i = 0; i < 10; i++)
            mDataList.add(new BaseBean());
    }

    @Override
    public AbsViewHolder createViewHoler(View inflaterView, int viewType) {
        // Only type 8 gets ConsumptionViewHolder; every other type, including 9, falls to
        // NormalViewHolder. For example, position 4 gives type 9, which means NormalViewHolder
        // with item_consumption_notification.
        switch (viewType) {
            case 8:
                return new ConsumptionViewHolder(inflaterView);
            case 7:
                return new NormalViewHolder(inflaterView);
            default:
                return new NormalViewHolder(inflaterView);
        }
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        switch (viewType) {
            case 8:
                return R.layout.item_small_goin_consumption_notification;
            case 9:
                return R.layout.item_consumption_notification;
            default:
                return R.layout.item_consumption_notification;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on position alone, not on the item data.
        if (position == 0 || position == 1)
            return 8;
        return 9;
    }

    private class ConsumptionViewHolder extends AbsViewHolder<BaseBean> {

        private TextView tv_notification_title;

        public ConsumptionViewHolder(View itemView) {
            super(itemView);
            tv_notification_title = itemView.findViewById(R.id.tv_notification_title);
        }

        @Override
        public void bindData(BaseBean data, int position, Object... payloads) {
            // Both type-8 rows use this holder. The title shows on position 0 and is hidden on
            // position 1, and it is set back to visible because holders are recycled.
            if (position == 1) {
                tv_notification_title.setVisibility(View.GONE);
            } else {
                tv_notification_title.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }


    private class NormalViewHolder extends AbsViewHolder<BaseBean> {

        private TextView tv_order_time;

        public NormalViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(BaseBean data, int position, Object... payloads) {
            // A null item skips binding, so no click listener is set on that row.
            if (data == null)
                return;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
