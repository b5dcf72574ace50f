/*
 * Binds one row of a fan list. The constructor looks up the avatar and five text views once.
 * render then fills them from a FansListItemBean: it masks the middle of the login number and
 * turns amounts stored in hundredths into yuan text. Because render clears every text view before
 * setting it, the same holder can be rendered again for another item without showing old values.
 */
package com.obvora.small.android.view.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.activities.FansListItemBean;
import com.obvora.small.android.util.ImageLoadUtil;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.ui.circleimageview.CircleImageView;

/**
 * 老板粉丝列表item
 * 
 */
public class FanItemViewHolder extends BaseViewHolder {

    /**
     * Kept from the constructor only so the fallback avatar load in render can be given a Context.
     */
    private Context mContext;
    private CircleImageView fansHeadIcon;
    private TextView fansNameTV;
    private TextView followTodayNumTV;
    private TextView cumulativeConsumptionTV;
    private TextView app_loginname;
    private TextView storage_back_money;

    public FanItemViewHolder(Context context, View convertView) {
        super(convertView);
        this.mContext = context;
        fansHeadIcon = (CircleImageView) convertView.findViewById(R.id.fans_head_icon);
        fansNameTV = (TextView) convertView.findViewById(R.id.fans_name);
        followTodayNumTV = (TextView) convertView.findViewById(R.id.has_star_num);
        cumulativeConsumptionTV = (TextView) convertView.findViewById(R.id.storage_consume_num);
        // The field name does not match the layout id: the view found by fans_num is the one that
        // shows the masked login name.
        app_loginname = (TextView) convertView.findViewById(R.id.fans_num);
        storage_back_money = (TextView) convertView.findViewById(R.id.storage_back_money);
    }

    public void render(final FansListItemBean fansListItemBean) {

        // A non-empty portrait URL is loaded directly; otherwise the util call gets the empty
        // value together with R.drawable.icon_h as its fallback resource.
        if (!StringUtil.isEmpty(fansListItemBean.portrait)){
            ImageLoader.loadImage(fansListItemBean.portrait,fansHeadIcon);
        }else {
            ImageLoadUtil.loadLogoUrlImage(mContext,fansListItemBean.portrait, fansHeadIcon, R.drawable.icon_h);
        }

        // Each field is cleared first and then set only when non-empty, so an empty value leaves
        // the view blank.
        fansNameTV.setText("");
        app_loginname.setText("");
        followTodayNumTV.setText("");
        cumulativeConsumptionTV.setText("");
        storage_back_money.setText("");
        if (!StringUtil.isEmpty(fansListItemBean.name)){
            fansNameTV.setText(fansListItemBean.name);
        }
        if (!StringUtil.isEmpty(fansListItemBean.app_loginname)){
            // The first run of eleven digits has its middle four replaced, so "13812345678" shows
            // as "138****5678"; text with no such run is shown unchanged.
            String login1 = fansListItemBean.app_loginname.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2") ;
            app_loginname.setText(login1);
        }

        if (!StringUtil.isEmpty(fansListItemBean.followTodayNum)){
            followTodayNumTV.setText(fansListItemBean.followTodayNum+"天");
        }
        //累计消费
        if (!StringUtil.isEmpty(fansListItemBean.pileConsume)){
            // Amounts arrive in hundredths, and Double.parseDouble throws on text that is not a
            // number. Above 10000 yuan, the value is shown in units of 10000 (万) and cut, not
            // rounded, to two decimals: "2345678" gives 23456.78, then 2.345678, then "约￥2.34万". A
            // one-decimal result such as "1.5" is kept whole. Exactly 10000 takes the plain "￥"
            // branch.
            double consumeNum = Double.parseDouble(fansListItemBean.pileConsume)/100;
            if (consumeNum > 10000){
                double  numMon =   consumeNum/10000;
                String ednum =  "" +   numMon;
                if(ednum.toString().contains(".")) {
                    if ((ednum.length() - 1 - ednum.toString().indexOf(".")) > 1) {
                        cumulativeConsumptionTV.setText("约￥" + ednum.toString().subSequence(0, ednum.toString().indexOf(".") + 3) + "万");
                    } else {
                        cumulativeConsumptionTV.setText("约￥" + ednum + "万");
                    }
                }
            }else{
                cumulativeConsumptionTV.setText("￥"+com.obvora.small.android.util.StringUtil .formatTwoZero(consumeNum)+"");
            }
        }
        //储退资金/消费
        if (!StringUtil.isEmpty(fansListItemBean.pileMoney)){
            // Uses the same hundredths-to-yuan and 万 truncation rules as the cumulative
            // consumption above, applied to pileMoney.
            double consumeNum = Double.parseDouble(fansListItemBean.pileMoney)/100;
            if( consumeNum > 10000) {
                double numMon =   consumeNum/10000;
                String ednum =  "" +   numMon;
                if(ednum.toString().contains(".")) {
                    if ((ednum.length() - 1 - ednum.toString().indexOf(".")) > 1) {
                        storage_back_money.setText("约￥" + ednum.toString().subSequence(0, ednum.toString().indexOf(".") + 3) + "万");
                    } else {
                        storage_back_money.setText("约￥" + ednum + "万");
                    }
                }
            }else {
                    storage_back_money.setText("￥" +com.obvora.small.android.util.StringUtil .formatTwoZero(consumeNum));
            }

        }


    }
}
