/*
 * Adapter for the consumption record list, with one holder and one row layout for every position.
 */
package com.obvora.small.android.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.entity.BaseBean;

import java.util.ArrayList;

public class ConsumptionRecordAdapter extends BaseRecyclerViewAdapter<BaseBean> {

    public ConsumptionRecordAdapter(Context context) {
        super(context);
        // Replaces the list set up by the base constructor with thirteen empty BaseBean items,
        // added in an anonymous subclass's initializer. The list therefore shows thirteen rows
        // before any data arrives.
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
        return R.layout.item_consumption_record;
    }

    private class ViewHolder extends AbsViewHolder<BaseBean> {

        private TextView tv_name,tv_time,tv_consumption_money;

        public ViewHolder(View itemView) {
            super(itemView);
            // The three text views are looked up once per holder and reused on every bind.
            tv_name = findViewById(R.id.tv_name);
            tv_time = findViewById(R.id.tv_time);
            tv_consumption_money = findViewById(R.id.tv_consumption_money);
        }

        @Override
        public void bindData(BaseBean data, int position, Object... payloads) {
            // A new listener is set on every bind and replaces the one from the row this holder
            // showed before; it does nothing when tapped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }
}
