/*
 * Shows a list of bank cards, one row per BankCardResp, and opens the card detail screen when a
 * row is tapped. The base adapter inflates the layout from getConvertViewRsId and passes each view
 * to the holder from createViewHoler. Its bindData fills in the bank name, the card type, the card
 * number, the logo and a colored background, then attaches a click that sends the bean on in a
 * Bundle.
 */
package com.obvora.small.android.ui.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.ui.wallet.activity.card.BankCardDetailActivity;
import com.obvora.small.android.util.glide.GlideUtils;
import com.obvora.small.android.widget.DrawableUtils;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;

/**
 * 银行卡列表
 */

public class BankCardAdapter extends BaseRecyclerViewAdapter {
    public BankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View convertView, int viewType) {
        return new AbsViewHolder<BankCardResp>(convertView) {
            @Override
            public void bindData(final BankCardResp o, int position, Object... payloads) {
                // The type label comes from an exact string match: type "1" gets the savings-card
                // label, and any other value, null included, gets the credit-card label.
                setText(R.id.bank_card_name_tv, o.getBank_name())
                        .setText(R.id.bank_card_type_tv, "1".equals(o.getType())?"储蓄卡":"信用卡");
                o.getBank_number();
                setText(R.id.bank_card_no_1_tv, o.getCard_no());
                GlideUtils.loadCircleImage(mContext, o.getBank_logo(), (ImageView) findViewById(R.id.bank_card_icon_iv), R.drawable.ic_default_protrait);
                int defaultColor = mContext.getResources().getColor(R.color.font_main_color);
                // The stored color has no leading hash, so "#" is added first; for example
                // "3A7BD5" becomes "#3A7BD5". A null or malformed value makes parseColor throw,
                // and the empty catch keeps the main font color as the fallback.
                try {
                    defaultColor = Color.parseColor("#" + o.getColor());
                }catch (Exception ex) {}
                setBackground(R.id.bank_card_bg_ll, DrawableUtils.getGradientDrawable(defaultColor));

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 点击查看详情
                        Bundle bundle = new Bundle();
                        // The whole bean goes in under "key_beans", so the detail screen must read
                        // that same key and BankCardResp must stay Serializable.
                        bundle.putSerializable("key_beans", o);
                        ActivityUtils.launchActivity(mContext, BankCardDetailActivity.class, bundle);
                    }
                });
            }
        };
    }


    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_wallet_bank_card;
    }
}
