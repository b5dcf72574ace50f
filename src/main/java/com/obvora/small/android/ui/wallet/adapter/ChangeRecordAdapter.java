/*
 * Lists balance change records, one row per ChangeRecordResp, showing its title, money and
 * creation time.
 */
package com.obvora.small.android.ui.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.account.change.ChangeRecordResp;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class ChangeRecordAdapter extends BaseRecyclerViewAdapter {
    public ChangeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<ChangeRecordResp>(convertView) {
            @Override
            public void bindData(final ChangeRecordResp o, final int position, Object... payloads) {
                // The bean's strings are shown exactly as received, with no formatting of the
                // amount or the time.
                setText(R.id.change_record_name_tv, o.getTitle())
                        .setText(R.id.change_record_money_tv, o.getMoney())
                        .setText(R.id.change_record_time_tv, o.getCreate_at());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
    }

    /**
     * Every row uses the same layout, whatever the view type.
     */
    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_change_record;
    }
}
