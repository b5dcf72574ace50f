/*
 * Binds WalletEnterActivity's three text fields to the layout and sends taps on the three
 * clickable rows to its onViewClicked through debouncing listeners. Each row's view is kept in its
 * own field only so unbind can detach the listener. unbind nulls the text fields, clears every
 * listener and drops the target, so any later unbind throws.
 */
package com.obvora.small.android.ui.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class WalletEnterActivity_ViewBinding<T extends WalletEnterActivity> implements Unbinder {
    protected T target;

    private View view2131297318;

    private View view2131297314;

    private View view2131297317;

    @UiThread
    public WalletEnterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Text views are found and type-checked in one step; a missing or mistyped view throws
        // with the quoted field name.
        target.mWalletMyMoneyTv = Utils.findRequiredViewAsType(source, R.id.wallet_my_money_tv, "field 'mWalletMyMoneyTv'", TextView.class);
        target.mWalletMyCommissionTv = Utils.findRequiredViewAsType(source, R.id.wallet_my_commission_tv, "field 'mWalletMyCommissionTv'", TextView.class);
        target.mWalletMyBankCardTv = Utils.findRequiredViewAsType(source, R.id.wallet_my_bank_card_tv, "field 'mWalletMyBankCardTv'", TextView.class);
        // The rows are click-only, with no matching fields on the activity, so the plain
        // required-view lookup is used.
        view = Utils.findRequiredView(source, R.id.wallet_money_click_zone_ll, "method 'onViewClicked'");
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_bank_card_click_zone_ll, "method 'onViewClicked'");
        view2131297314 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_commission_click_zone_ll, "method 'onViewClicked'");
        view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mWalletMyMoneyTv = null;
        target.mWalletMyCommissionTv = null;
        target.mWalletMyBankCardTv = null;

        // Listeners are removed before the references are dropped, so the rows no longer call into
        // the released activity.
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        view2131297314.setOnClickListener(null);
        view2131297314 = null;
        view2131297317.setOnClickListener(null);
        view2131297317 = null;

        this.target = null;
    }
}
