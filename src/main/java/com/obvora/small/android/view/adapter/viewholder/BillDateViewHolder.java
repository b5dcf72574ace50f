/*
 * Binds one OneDayRecord to the date header row of a bill list. The row shows the date, the day's
 * charge and reward totals turned into two-decimal text, and the day's person count.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.OneDayRecord;
import com.obvora.small.android.util.crammer.StringUtil;

/**
 * 订单详情列表页第一个显示日期的Item
 */
public class BillDateViewHolder extends BillBaseViewHolder {
    public TextView dateTV;
    public TextView tradeBillTV;
    public TextView backRewardBillTV;
    public TextView consumerNumberTV;

    public BillDateViewHolder(View itemView) {
        super(itemView);
        dateTV = (TextView) itemView.findViewById(R.id.date_show);
        tradeBillTV = (TextView) itemView.findViewById(R.id.trade_bill);
        backRewardBillTV = (TextView) itemView.findViewById(R.id.back_reward_bill);

        consumerNumberTV = (TextView) itemView.findViewById(R.id.consumer_number);
    }

    @Override
    public void render(Object data) {
        super.render(data);
        // The caller must pass a OneDayRecord; any other type throws ClassCastException.
        OneDayRecord oneDayRecord = (OneDayRecord) data;
        dateTV.setText(oneDayRecord.datetime);
        // Sums arrive as strings in hundredths. An empty sum clears the view's text.
        if (!StringUtil.isEmpty(oneDayRecord.realChargeTodaySum)) {
            // Example: "12345" becomes 123.45 before formatTwoZero formats it. A non-numeric
            // string throws NumberFormatException.
            double consumeNum = Double.parseDouble(oneDayRecord.realChargeTodaySum) / 100.0;
            tradeBillTV.setText("" + com.obvora.small.android.util.StringUtil.formatTwoZero(consumeNum));
        } else {
            tradeBillTV.setText("");
        }
        if (!StringUtil.isEmpty(oneDayRecord.currencyTodaySum)) {
            double consumeNum = Double.parseDouble(oneDayRecord.currencyTodaySum) / 100.0;
            backRewardBillTV.setText("" + com.obvora.small.android.util.StringUtil.formatTwoZero(consumeNum));
        } else {
            backRewardBillTV.setText("");
        }

        // The person count is written as given, with no scaling or parsing.
        consumerNumberTV.setText(oneDayRecord.personTodaySum);
    }
}
