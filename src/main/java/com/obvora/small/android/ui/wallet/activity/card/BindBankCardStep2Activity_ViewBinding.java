/*
 * ButterKnife-style binder for BindBankCardStep2Activity. The constructor assigns five required
 * views to the activity's fields, and both clickable views send clicks to the same onViewClicked.
 * onViewClicked tells them apart by view id. unbind nulls the fields, detaches both listeners and
 * may be called only once.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class BindBankCardStep2Activity_ViewBinding<T extends BindBankCardStep2Activity> implements Unbinder {
    protected T target;

    /**
     * Confirm button, kept so unbind can detach its listener.
     */
    private View view2131296447;
    /**
     * Protocol link, kept only for listener removal because the activity has no field for it.
     */
    private View view2131296449;

    @UiThread
    public BindBankCardStep2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mBankCardBindCardNameTv = Utils.findRequiredViewAsType(source, R.id.bank_card_bind_card_name_tv, "field 'mBankCardBindCardNameTv'", TextView.class);
        target.mBankCardBindCardNoTv = Utils.findRequiredViewAsType(source, R.id.bank_card_bind_card_no_tv, "field 'mBankCardBindCardNoTv'", TextView.class);
        target.mBankCardBindCardTypeTv = Utils.findRequiredViewAsType(source, R.id.bank_card_bind_card_type_tv, "field 'mBankCardBindCardTypeTv'", TextView.class);
        target.mBankCardBindCheckBoxCb = Utils.findRequiredViewAsType(source, R.id.bank_card_bind_check_box_cb, "field 'mBankCardBindCheckBoxCb'", CheckBox.class);
        // findRequiredView throws with this description if the confirm button is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.bank_card_bind_confirm_btn, "field 'mBankCardBindConfirmBtn' and method 'onViewClicked'");
        target.mBankCardBindConfirmBtn = Utils.castView(view, R.id.bank_card_bind_confirm_btn, "field 'mBankCardBindConfirmBtn'", Button.class);
        view2131296447 = view;
        // Debouncing limits repeated taps, so one tap cannot easily start two bind requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The protocol view is looked up only to attach a click listener; no field receives it.
        view = Utils.findRequiredView(source, R.id.bank_card_bind_protocol_tv, "method 'onViewClicked'");
        view2131296449 = view;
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
        // Calling unbind twice throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBankCardBindCardNameTv = null;
        target.mBankCardBindCardNoTv = null;
        target.mBankCardBindCardTypeTv = null;
        target.mBankCardBindCheckBoxCb = null;
        target.mBankCardBindConfirmBtn = null;

        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296449.setOnClickListener(null);
        view2131296449 = null;

        this.target = null;
    }
}
