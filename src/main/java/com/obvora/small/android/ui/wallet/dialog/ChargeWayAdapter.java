/*
 * Two-row list of payment ways for the charge dialog: the first row is drawn as WeChat, the second
 * as Alipay, and a checkbox marks the chosen one. The selection is kept in mCurrentItem. A row tap
 * or setSelectIndex changes it, and getSelectIndex reads it back. Every change calls
 * notifyDataSetChanged so each row redraws its checkbox.
 */
package com.obvora.small.android.ui.wallet.dialog;

import android.content.Context;
import android.view.View;

import com.obvora.small.android.R;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;

public class ChargeWayAdapter extends BaseRecyclerViewAdapter {
    private int mCurrentItem = 0;

    public ChargeWayAdapter(Context context) {
        super(context);
        // The two empty items only set the row count to two; bindData ignores the item and picks
        // the icon and label by position.
        addData("");
        addData("");
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder(convertView) {
            @Override
            public void bindData(Object o, final int position, Object... payloads) {
                // Any position other than 0 gets the Alipay icon and label.
                if (position == 0) {
                    setImageResource(R.id.dialog_pay_way_iv, R.drawable.ic_pay_way_wechat)
                            .setText(R.id.dialog_pay_way_name_tv, "微信");
                }else {
                    setImageResource(R.id.dialog_pay_way_iv, R.drawable.ic_pay_way_alipay)
                            .setText(R.id.dialog_pay_way_name_tv, "支付宝");
                }
                if (position == mCurrentItem) {
                    setImageResource(R.id.dialog_pay_way_status_iv, R.drawable.ic_check_box_checked);
                }else {
                    setImageResource(R.id.dialog_pay_way_status_iv, R.drawable.ic_check_box_uncheck);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentItem = position;
                        notifyDataSetChanged();

                        if (null != onItemClickListener) {
                            onItemClickListener.click("", position);
                        }
                    }
                });
            }
        };
    }

    public int getSelectIndex() {
        return mCurrentItem;
    }

    /**
     * There is no range check: an index such as 5 matches no row, so both rows show unchecked
     * until one is tapped.
     */
    public void setSelectIndex(int index) {
        mCurrentItem = index;
        notifyDataSetChanged();
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_dialog_pay_way;
    }
}
