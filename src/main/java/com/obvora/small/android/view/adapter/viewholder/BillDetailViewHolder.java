/*
 * Binds one BillDateDetailBeanItem to a transaction row of a bill list. render fills in the trade
 * time, the charge and reward amounts (stored in hundredths), a masked login name, the serial
 * number, and a pathway label chosen by gold_pathway. The ratio row's label and visibility are
 * reset on every bind, so a reused holder starts from the default state. A pathway code starting
 * with 7 then hides that row and relabels it.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.BillDateDetailBeanItem;
import com.obvora.small.android.util.StringUtil;

/**
 * 订单详情列表页具体每天的每个消费列表
 */
public class BillDetailViewHolder extends BillBaseViewHolder {
    public TextView consumeDateTV;
    public TextView consumeNumberTV;
    public TextView rewardBackNumTV;
    public TextView ratioTV;
    public TextView consumeIdTV;
    public TextView tradeBillIdTV;
    public TextView goldpathway_tv;
    public TextView tv_bill_01;
    public RelativeLayout rl_bill_01;

    public BillDetailViewHolder(View itemView) {
        super(itemView);
        consumeDateTV = (TextView) itemView.findViewById(R.id.consume_date_tv);
        consumeNumberTV = (TextView) itemView.findViewById(R.id.consume_num_tv);
        rewardBackNumTV = (TextView) itemView.findViewById(R.id.reward_back_num_tv);
        ratioTV = (TextView) itemView.findViewById(R.id.ratio_tv);
        consumeIdTV = (TextView) itemView.findViewById(R.id.consumer_id_tv);
        tradeBillIdTV = (TextView) itemView.findViewById(R.id.trade_bill_id_tv);
        goldpathway_tv = (TextView) itemView.findViewById(R.id.goldpathway_tv);
        tv_bill_01 = (TextView) itemView.findViewById(R.id.tv_bill_01);
        rl_bill_01 = (RelativeLayout) itemView.findViewById(R.id.rl_bill_01);
    }

    @Override
    public void render(Object data) {
        super.render(data);
        // The caller must pass a BillDateDetailBeanItem; any other type throws ClassCastException.
        BillDateDetailBeanItem billDateDetailBeanItem = (BillDateDetailBeanItem) data;
        consumeDateTV.setText(billDateDetailBeanItem.trade_time);
        // Example: a real_charge of 1999 gives 19.99, which is then formatted and prefixed with
        // the yuan sign.
        consumeNumberTV.setText("￥" + StringUtil.formatTwoZero(billDateDetailBeanItem.real_charge / 100.0));
        rewardBackNumTV.setText("￥" + StringUtil.formatTwoZero(billDateDetailBeanItem.currency / 100.0));
        if (!com.obvora.small.android.util.crammer.StringUtil.isEmpty(billDateDetailBeanItem.app_loginname)) {
            String phoneNum = billDateDetailBeanItem.app_loginname;
            // Only names exactly 11 characters long are masked. For example, "12345678901" is
            // shown as "123****8901". Names of any other length are shown unchanged.
            if (phoneNum.length() == 11) {
                phoneNum.substring(3, 7);
                // 隐藏手机号中间四位
                String showPhoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, 11);
                consumeIdTV.setText(showPhoneNum);
            } else {
                consumeIdTV.setText(phoneNum);
            }
        }else {
            // An empty name is cleared so that a reused holder does not keep the previous row's
            // text.
            consumeIdTV.setText("");
        }
        tv_bill_01.setText("返金比例");
        rl_bill_01.setVisibility(View.VISIBLE);
        tradeBillIdTV.setText(billDateDetailBeanItem.serial_number);
        // Codes 1, 2, 31, 8 and 32 each set a fixed pathway label and, when cur_ratio is nonzero,
        // the ratio followed by a percent sign. A code starting with 7 that matches none of these
        // switches to the rp_title display. Any other code changes neither view.
        if (!TextUtils.isEmpty(billDateDetailBeanItem.gold_pathway)) {
            if (billDateDetailBeanItem.gold_pathway.equals("1")) {
                // When cur_ratio is 0, ratioTV is not written, so it keeps whatever text it last
                // had.
                if(billDateDetailBeanItem.cur_ratio!=0)
                    ratioTV.setText(billDateDetailBeanItem.cur_ratio + "%");
                goldpathway_tv.setText("手机号/扫码返金 ");
            }else if(billDateDetailBeanItem.gold_pathway.equals("2")){
                if(billDateDetailBeanItem.cur_ratio!=0)
                    ratioTV.setText(billDateDetailBeanItem.cur_ratio + "%");
                goldpathway_tv.setText("刷卡返金");
            }else if(billDateDetailBeanItem.gold_pathway.equals("31")){
                if(billDateDetailBeanItem.cur_ratio!=0)
                    ratioTV.setText(billDateDetailBeanItem.cur_ratio + "%");
                goldpathway_tv.setText("微信返金");
            }else if(billDateDetailBeanItem.gold_pathway.equals("8")){
                if(billDateDetailBeanItem.cur_ratio!=0)
                    ratioTV.setText(billDateDetailBeanItem.cur_ratio + "%");
                goldpathway_tv.setText("第三方返金");
            }else if(billDateDetailBeanItem.gold_pathway.equals("32")){
                if(billDateDetailBeanItem.cur_ratio!=0)
                    ratioTV.setText(billDateDetailBeanItem.cur_ratio + "%");
                goldpathway_tv.setText("支付宝返金");
            }else if(billDateDetailBeanItem.gold_pathway.substring(0,1).equals("7")){
                goldpathway_tv.setText("红包返金");
                rl_bill_01.setVisibility(View.GONE);
                tv_bill_01.setText("红包活动名称");
                // rp_title takes the place of the ratio text for this pathway.
                ratioTV.setText(billDateDetailBeanItem.rp_title);
            }
        }
    }
}
