/*
 * Wallet entry screen showing three figures loaded from one wallet request: the change balance,
 * whether a bank card is bound, and the commission amount. Tapping the card row opens the
 * bank-card list, and tapping the commission row opens the change screen with the formatted
 * commission. The balance row only shows a coming-soon toast. The figures are reloaded whenever
 * the event bus delivers command 118 or 120.
 */
package com.obvora.small.android.ui.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.account.wallet.WalletResp;
import com.obvora.small.android.data.req.account.wallet.WalletReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.wallet.activity.card.MyBankCardActivity;
import com.obvora.small.android.ui.wallet.activity.change.MyChangeActivity;
import com.obvora.small.android.util.FormatUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.util.EventBusUtils;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;

/**
 * 零钱入口
 */
public class WalletEnterActivity extends BaseActivity {
    @BindView(R.id.wallet_my_money_tv)
    TextView mWalletMyMoneyTv;
    @BindView(R.id.wallet_my_bank_card_tv)
    TextView mWalletMyBankCardTv;
    @BindView(R.id.wallet_my_commission_tv)
    TextView mWalletMyCommissionTv;

    /**
     * Formatted commission kept from the last successful load so the click handler can pass it on;
     * it stays null until that load completes.
     */
    private String commissionAmount;
    @Override
    public int getContentViewRsId() {
        return R.layout.activity_wallet_enter;
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "零钱");
        UserInfoManager.getUserInfo();
        loadWalletInfo();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

   @OnClick({R.id.wallet_money_click_zone_ll, R.id.wallet_bank_card_click_zone_ll, R.id.wallet_commission_click_zone_ll})
    public void onViewClicked(View view) {
       // The bundle is built on every click but only filled and used for the commission row.
       Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.wallet_money_click_zone_ll:
                showToast("敬请期待",true);
                break;
            case R.id.wallet_bank_card_click_zone_ll:
                ActivityUtils.launchActivity(mContext, MyBankCardActivity.class);
                break;
            case R.id.wallet_commission_click_zone_ll:
                // MyChangeActivity receives key_int 1 and key_string with the commission text; if
                // the row is tapped before loading finishes, the string is null.
                bundle.putInt("key_int",1);
                bundle.putString("key_string",commissionAmount);
                ActivityUtils.launchActivity(mContext, MyChangeActivity.class,bundle);
                break;
        }
    }

    /**
     * ---------------------------------------------------业务---------------------------------------------------
     */
    private void loadWalletInfo() {
        HttpLoader.getInstance().post(new WalletReq(), new SimpleHttpCallback<WalletResp>() {
            @Override
            public void onSuccess(WalletResp walletResp) {
                // Skips the update when the activity is closing, since the response may arrive
                // after the user has left.
                if (!isFinishing()) {
                    mWalletMyBankCardTv.setText(walletResp.isBindBankCard() ? "已绑定" : "未绑定");
                    mWalletMyMoneyTv.setText(FormatUtils.formatDecimal(walletResp.getChange()));
                    commissionAmount = FormatUtils.formatDecimal(walletResp.getCommission());
                    mWalletMyCommissionTv.setText(commissionAmount);
                }
            }
        });
    }

    @Override
    public void doEvents(EventBusUtils.Events event) {
        // Base handling runs first, then this screen refreshes on its own two command codes.
        super.doEvents(event);
        switch (event.cmd) {
            case 118:
            case 120:
                loadWalletInfo();
                break;
        }
    }
}
