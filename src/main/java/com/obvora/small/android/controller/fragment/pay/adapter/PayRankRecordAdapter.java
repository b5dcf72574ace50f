/*
 * Binds one payment record per row of the a_pay_rank_item layout, reading the record at the row's
 * position from mDataList, which RechagreRecordFragment fills. onBindItemHolder writes the charge
 * time and serial number only when they are non-empty. It maps charge_manner to a payment-method
 * label and shows the amount divided by 100 through StringUtil.formatTwoZero.
 */
package com.obvora.small.android.controller.fragment.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.pay.PayRankBean;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.view.adapter.BaseAdapter;
import com.obvora.small.android.view.adapter.SuperViewHolder;

/**
 * 充值流水记录
 */
public class PayRankRecordAdapter extends BaseAdapter<PayRankBean.ValueBean> {

    public PayRankRecordAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_pay_rank_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        PayRankBean.ValueBean valueBean = mDataList.get(position);
        TextView tv_order_number = holder.getView(R.id.tv_order_number);
        TextView tv_pay_way = holder.getView(R.id.tv_pay_way);
        TextView edt_money = holder.getView(R.id.edt_money);
        TextView tv_pay_day = holder.getView(R.id.tv_pay_day);

         // Only a non-empty time is written; an empty one leaves the TextView with its current
         // text.
         if (!TextUtils.isEmpty(valueBean.getCharge_time())){
             tv_pay_day.setText(""+valueBean.getCharge_time());
         }
        // "1" and "2" select two fixed labels and any other non-empty value selects a third; an
        // empty value clears the view.
        if (!TextUtils.isEmpty(valueBean.getCharge_manner())){
            if(valueBean.getCharge_manner().equals("1")){
                tv_pay_way.setText("支付宝");
            }else if(valueBean.getCharge_manner().equals("2")){
                tv_pay_way.setText("微信");
            }else {
                tv_pay_way.setText("小确幸平台");
            }

        }else{
            tv_pay_way.setText("");
        }
        if (!TextUtils.isEmpty(valueBean.getSerial_num())){
            tv_order_number.setText(""+valueBean.getSerial_num());
        }


        // Dividing by 100.0F makes the quotient a float, so 1050 becomes 10.5 before formatting.
        float money = valueBean.getMoney() / 100.0F;
        edt_money.setText(""+ StringUtil.formatTwoZero(money));







    }
}
