/*
 * Shows one bound bank card, taken from the "key_beans" intent extra in init, and lets the user
 * unbind it. setViewsValue sets the title bar, whose right button opens an action sheet, and then
 * fills the card views. Picking the sheet's single option posts an unbind request with the card's
 * id. On success the screen closes and posts event 120, which MyBankCardActivity handles by
 * showing a tip and refreshing its list. mBankCardInfo is written only in init and read by
 * setValue and unbindBankCard, so both rely on init having run first.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.baoyz.actionsheet.ActionSheet;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.account.wallet.card.BankCardResp;
import com.obvora.small.android.data.req.account.wallet.card.UnbindBankCardReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.glide.GlideUtils;
import com.obvora.small.android.widget.DrawableUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.util.EventBusUtils;
import com.lib.http.load.HttpLoader;

import org.greenrobot.eventbus.EventBus;

public class BankCardDetailActivity extends BaseActivity {

    /**
     * Card being shown, set once in init from the intent extra and not replaced afterwards.
     */
    BankCardResp mBankCardInfo;

    @Override
    public void init() {
        mBankCardInfo = (BankCardResp) getIntent().getSerializableExtra("key_beans");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "我的银行卡")
                .setImageResource(R.id.navigation_right_btn, R.drawable.ic_wallet_more)
                .setOnClickListener(R.id.navigation_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showActionSheet();
                    }
                });
        setValue();
    }

    private void setValue() {
        // A type of exactly "1" shows the savings-card label; any other value, null included,
        // shows the credit-card label.
        setText(R.id.bank_card_name_tv, mBankCardInfo.getBank_name())
                .setText(R.id.bank_card_type_tv, ("1".equals(mBankCardInfo.getType())) ? "储蓄卡" : "信用卡");

        setText(R.id.bank_card_no_1_tv, mBankCardInfo.getCard_no());
        GlideUtils.loadCircleImage(mContext,
                mBankCardInfo.getBank_logo(),
                (ImageView) findViewById(R.id.bank_card_icon_iv),
                R.drawable.ic_default_protrait);

        // Fallback colour, kept when the card's colour cannot be parsed.
        int color = mContext.getResources().getColor(R.color.font_main_color);
        // The card colour is stored without a leading '#'. For example "3A7BD5" becomes "#3A7BD5"
        // and parses. A null or malformed value makes parseColor throw, which leaves the fallback
        // colour in place.
        try {
            color = Color.parseColor("#" + mBankCardInfo.getColor());
        } catch (Exception e) {}
        // The gradient is built from whichever colour survived the parse step.
        setBackground(R.id.bank_card_bg_ll, DrawableUtils.getGradientDrawable(color));
    }

    private void showActionSheet() {
        ActionSheet.createBuilder(mContext, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("解绑银行卡")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // The index is not checked because the sheet has only one non-cancel button.
                unbindBankCard();
            }

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

            }
        }).show();
    }

    private void unbindBankCard() {
        HttpLoader.getInstance().post(new UnbindBankCardReq(mBankCardInfo.getId()), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int sourceCode, Throwable e) {
                super.onError(sourceCode, e);
                // The failure is reported only as a toast, and the screen stays open so the user
                // can retry from the sheet.
                showToast(e.getMessage(), false);
            }

            @Override
            public void onSuccess(String data) {
                // Event 120 is the unbind signal that MyBankCardActivity listens for to show its
                // tip and reload the card list.
                finish();
                EventBus.getDefault().post(new EventBusUtils.Events(120));
            }
        });
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bank_card_detail;
    }

    @Override
    public void onClickDispatch(View view) {

    }
}
