/*
 * Lists the user's bound bank cards in a pull-to-refresh list backed by BankCardAdapter, with
 * MyBankCardPresenter attached through the annotation. The title bar's add button starts
 * BindBankCardStep1Activity, passing whether the shop account has a pay password. The screen
 * registers for events and reacts to 118 (card bound) and 120 (card unbound). For each, it shows a
 * tip dialog that closes itself after 2 seconds and reloads the list.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.os.Bundle;
import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.activity.card.logic.MyBankCardPresenter;
import com.obvora.small.android.ui.wallet.adapter.BankCardAdapter;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.dialog.CommonDialog;
import com.lib.baseui.dialog.CommonIconTipDialog;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;

@Presenter(MyBankCardPresenter.class)
public class MyBankCardActivity extends BaseRecyclerViewActivity {
    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // Pull-to-refresh stays on because it is also how event handlers reload the list; loading
        // more is off, so there is no paging.
        getRecyclerView().setPullRefreshEnabled(true);
        getRecyclerView().setLoadingMoreEnabled(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(false).initBaseNavigation(this, "我的银行卡")
                .setImageResource(R.id.navigation_right_btn, R.drawable.ic_account_add_card)
                .setOnClickListener(R.id.navigation_right_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // Any non-zero getIsset_paypwd value counts as set. For example 0 gives
                        // false and 1 gives true. Step 1 reads this under "key_string" and
                        // forwards it to step 2.
                        bundle.putBoolean("key_string",
                                UserInfoManager.getShopInfo().getIsset_paypwd() != 0 ? true : false);
                        ActivityUtils.launchActivity(mContext, BindBankCardStep1Activity.class, bundle);
                    }
        });

        // setupAdapter runs before mAdapter is configured with the recycler view and the
        // empty-state layout used when there are no cards.
        setupAdapter();
        mAdapter.setRecyclerView(mRecyclerView).setEmptyViewResId(R.layout.empty_layout_content);

        // Starts the first load of the card list.
        initData(true);
    }

    @Override
    public int getRecyclerId() {
        return R.id.common_recycler_view_rv;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // A fresh adapter instance is created on each call.
        return new BankCardAdapter(mContext);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            // Event 118 comes from step 2 after a successful bind.
            case 118:
                final CommonDialog bindDialog = CommonIconTipDialog.create(mContext)
                        .setMessage("绑卡成功")
                        .setIcon(R.drawable.ic_bank_bind_success)
                        .hideAllBtn(true)
                        .show(this);
                // The null and isShowing checks make the delayed close do nothing if the dialog
                // was already gone within the 2000 ms.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bindDialog != null && bindDialog.getDialog() != null
                                && bindDialog.getDialog().getDialog() != null
                                && bindDialog.getDialog().getDialog().isShowing()) {
                            bindDialog.getDialog().dismiss();
                        }
                    }
                }, 2000);
                // Reloads the list so the newly bound card appears.
                getRecyclerView().refresh();
                break;
            // Event 120 comes from BankCardDetailActivity after a successful unbind; it gets the
            // same tip, timed close and reload as a bind.
            case 120:
                final CommonDialog unbindDialog = CommonIconTipDialog.create(mContext)
                        .setMessage("解绑卡成功")
                        .setIcon(R.drawable.ic_bank_unbind_success)
                        .hideAllBtn(true)
                        .show(this);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (unbindDialog != null && unbindDialog.getDialog() != null
                                && unbindDialog.getDialog().getDialog() != null
                                && unbindDialog.getDialog().getDialog().isShowing()) {
                            unbindDialog.getDialog().dismiss();
                        }
                    }
                }, 2000);
                // Reloads the list so the unbound card disappears.
                getRecyclerView().refresh();
                break;
        }
    }
}
