/*
 * Single-choice list for the bank card dialog, with a checked box on the selected row and
 * unchecked boxes on the others. The selection lives in mCurrentItem and changes only when a row
 * is tapped; that tap redraws every row and reports the position to the listener.
 */
package com.obvora.small.android.ui.wallet.adapter;

import android.content.Context;
import android.view.View;

import com.obvora.small.android.R;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;

/**
 * 银行卡列表
 */

public class BankCardDialogAdapter extends BaseRecyclerViewAdapter {
    /**
     * Index of the checked row; it starts at 0, so the first row is checked before any tap.
     */
    private int mCurrentItem = 0;

    public BankCardDialogAdapter(Context context) {
        super(context);
        // Four empty placeholder items fill the list until the dialog's setData clears them.
        for (int i=0; i< 4; i++) {
            addData("");
        }
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder(convertView) {
            @Override
            public void bindData(Object o, final int position, Object... payloads) {
                if (position == mCurrentItem) {
                    setImageResource(R.id.change_extract_bank_status_iv, R.drawable.ic_check_box_checked);
                }else {
                    setImageResource(R.id.change_extract_bank_status_iv, R.drawable.ic_check_box_uncheck);
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // notifyDataSetChanged rebinds every row, so the old row loses its check;
                        // the listener then gets an empty message and only the position.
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

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_dialog_bank_card;
    }
}
