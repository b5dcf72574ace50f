/*
 * Binds one withdrawal record per row of the a_pay_rank_reacord_item layout. onBindItemHolder
 * reads the record at the row's position from mDataList, which CashWithdrawalRecordFragment fills
 * through setDataList. It writes the time, status text, a bank line with the account's last four
 * characters, the record number, and two amounts divided by 100 and formatted by
 * StringUtil.formatTwoZero.
 */
package com.obvora.small.android.controller.fragment.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.pay.CashWithdrawaRecordBean;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.view.adapter.BaseAdapter;
import com.obvora.small.android.view.adapter.SuperViewHolder;

/**
 * 提现流水记录
 */
public class CrashWithDrawalRecordAdapter extends BaseAdapter<CashWithdrawaRecordBean.ValueBean> {

    public CrashWithDrawalRecordAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_pay_rank_reacord_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // mDataList comes from BaseAdapter and holds what the fragment last passed to setDataList.
        CashWithdrawaRecordBean.ValueBean valueBean = mDataList.get(position);
        TextView tv_handling_charge = holder.getView(R.id.tv_handling_charge);
        TextView tv_withdrawal_to = holder.getView(R.id.tv_withdrawal_to);
        TextView edt_money = holder.getView(R.id.edt_money);
        TextView tv_stream_number = holder.getView(R.id.tv_stream_number);
        TextView tv_withdrawal_state = holder.getView(R.id.tv_withdrawal_state);
        TextView tv_pay_day = holder.getView(R.id.tv_pay_day);

        // An empty time clears the view's text.
        if (!TextUtils.isEmpty(valueBean.getCreate_time())) {
            tv_pay_day.setText("" + valueBean.getCreate_time());
        } else {
            tv_pay_day.setText("");
        }

        // The status column shows the record's error_msg text as it is.
        tv_withdrawal_state.setText(valueBean.getError_msg());


        // Takes the last four characters of account_num; for "6222001234" it gives "1234", and the
        // row reads "bank (1234) account name".
        String banknum = valueBean.getAccount_num().substring(valueBean.getAccount_num().length() - 4, valueBean.getAccount_num().length());

        tv_withdrawal_to.setText(valueBean.getBank_name() + " (" + banknum + ") " + valueBean.getAccount_name());


        tv_stream_number.setText(valueBean.getExtract_cash_no());
        // The amount is turned into a string and parsed as a double before dividing by 100, so
        // 12345 becomes 123.45 before formatting.
        double money = Double.parseDouble("" + valueBean.getExtract_amount()) / 100;
        edt_money.setText("" + StringUtil.formatTwoZero(money));

        // The fee is divided by 100.0, so the division is floating point: 250 gives 2.5 before
        // formatting.
        tv_handling_charge.setText("" + StringUtil.formatTwoZero(valueBean.getService_charge() / 100.0));

    }
}
