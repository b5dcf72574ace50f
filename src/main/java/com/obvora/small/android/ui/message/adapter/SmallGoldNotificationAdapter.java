/*
 * Adapter for a small-gold notification list whose items come from the base class data list, since
 * the constructor adds none. getItemViewType returns 7 for every position. As a result,
 * createViewHoler always builds NormalViewHolder and getConvertViewRsId always gives
 * item_small_change_notification.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

public class SmallGoldNotificationAdapter extends BaseRecyclerViewAdapter<BaseBean> {
    public SmallGoldNotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View inflaterView, int viewType) {
        // Type 6 maps to ConsumptionViewHolder, and 7 or any other type maps to NormalViewHolder.
        // This switch and the one in getConvertViewRsId must agree for each type, so that holder
        // and layout match.
        switch (viewType) {
            case 6:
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
            case 6:
                return R.layout.item_small_goin_consumption_notification;
            case 7:
                return R.layout.item_small_change_notification;
            default:
                return R.layout.item_small_change_notification;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets type 7, whatever its item.
        return 7;
    }

    private class ConsumptionViewHolder extends AbsViewHolder<BaseBean> {

        public ConsumptionViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(BaseBean data, int position, Object... payloads) {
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
            // A null item skips binding, so a recycled row keeps the listener from its previous
            // item.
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
