/*
 * Binds one promotion revenue record per row of the a_extend_avails_item layout, reading the
 * record at the row's position from mDataList, which ExtendAvailsFragment fills. onBindItemHolder
 * writes the time, serial number, ratio with a percent sign, a label picked from goods_type, a
 * masked login name, and two amounts divided by 100 and shown after a currency sign.
 */
package com.obvora.small.android.controller.fragment.pay.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.RevenueStatisticsBean;
import com.obvora.small.android.util.StringUtil;
import com.obvora.small.android.view.adapter.BaseAdapter;
import com.obvora.small.android.view.adapter.SuperViewHolder;

/**
 * 推广收益流水
 */
public class ExtendAvailsAdapter extends BaseAdapter<RevenueStatisticsBean.ValueBean> {

    public ExtendAvailsAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_extend_avails_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        RevenueStatisticsBean.ValueBean valueBean = mDataList.get(position);
        TextView tv_pay_day = holder.getView(R.id.extend_avails_pay_day);
        TextView tv_consume_money = holder.getView(R.id.extend_avails_consume_money);
        TextView edt_radios = holder.getView(R.id.extend_avails_radios);
        TextView tv_money = holder.getView(R.id.extend_avails_money);
        TextView tv_pay_type = holder.getView(R.id.extend_avails_type);

        TextView tv_customer_id = holder.getView(R.id.tv_order_customer_id);
        TextView tv_order_number = holder.getView(R.id.tv_order_number);

        // An empty time clears the view's text. The other text fields are set only for non-empty
        // values; otherwise the view keeps its current text.
        if (!TextUtils.isEmpty(valueBean.getCreate_time())) {
            tv_pay_day.setText(valueBean.getCreate_time());
        } else {
            tv_pay_day.setText("");
        }
        if (!TextUtils.isEmpty(valueBean.getSerial_number())) {
            tv_order_number.setText(valueBean.getSerial_number());
        }

        // The ratio string is shown with " %" appended, so "5" reads "5 %".
        if (!TextUtils.isEmpty(valueBean.getRadio())) {
            edt_radios.setText(valueBean.getRadio() + " %");
        }

        // goods_type "1", "2" and "3" each map to a fixed label; any other non-empty value leaves
        // goodType empty, so the view is cleared, as it is for an empty value.
        if (!TextUtils.isEmpty(valueBean.getGoods_type())) {
            String goodType = "";

            if ("1".equals(valueBean.getGoods_type())) {
                goodType = "拼团";
            } else if ("2".equals(valueBean.getGoods_type())) {
                goodType = "秒杀";
            } else if ("3".equals(valueBean.getGoods_type())) {
                goodType = "砍价";
            }

            tv_pay_type.setText(goodType);
        } else {
            tv_pay_type.setText("");
        }

        // replaceAll masks the middle four digits of every run of eleven digits: "12345678901"
        // keeps groups "123" and "8901" and becomes "123****8901"; a name with no such run is
        // shown unchanged.
        if (!TextUtils.isEmpty(valueBean.getApp_loginname())) {
            {
                // 手机号中间四位打码
                String login1 = valueBean.getApp_loginname().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_customer_id.setText(login1);

            }

        }


        // Dividing by 100.0 before the float cast keeps the fraction: 1999 becomes 19.99 and is
        // shown after "¥ ".
        float moneyReal = (float) (valueBean.getReal_charge() / 100.0);
        tv_consume_money.setText("¥ " + StringUtil.formatTwoZero(moneyReal));

        // Same conversion for the currency field: 250 becomes 2.5 before StringUtil.formatTwoZero
        // formats it.
        float money = (float) (valueBean.getCurrency() / 100.0);
        tv_money.setText("¥ " + StringUtil.formatTwoZero(money));


    }
}
