/*
 * Wires ChangeExtractActivity to its layout. The constructor finds the six annotated views and
 * stores them in the activity's fields. It then attaches debounced click listeners to three views,
 * the withdraw button, the card area and the all-in button, each routed to onViewClicked. unbind
 * nulls the fields, removes the three listeners and clears target, and a second call throws
 * IllegalStateException.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ChangeExtractActivity_ViewBinding<T extends ChangeExtractActivity> implements Unbinder {
    /**
     * Non-null from the constructor until unbind; unbind reads it first to reject a repeated call.
     */
    protected T target;

    /**
     * These three fields exist only so unbind can detach the listeners set on the clicked views.
     */
    private View view2131296516;
    private View view2131296521;
    private View view2131296515;

    @UiThread
    public ChangeExtractActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mChangeExtractBankIconIv = Utils.findRequiredViewAsType(source, R.id.change_extract_bank_icon_iv, "field 'mChangeExtractBankIconIv'", ImageView.class);
        target.mChangeExtractBankNameTv = Utils.findRequiredViewAsType(source, R.id.change_extract_bank_name_tv, "field 'mChangeExtractBankNameTv'", TextView.class);
        target.mChangeExtractBankNoTv = Utils.findRequiredViewAsType(source, R.id.change_extract_bank_no_tv, "field 'mChangeExtractBankNoTv'", TextView.class);
        target.mChangeExtractInputEt = Utils.findRequiredViewAsType(source, R.id.change_extract_input_et, "field 'mChangeExtractInputEt'", EditText.class);
        // Every lookup is a required one, so a missing or mistyped view in the layout fails here
        // rather than later as a null field.
        target.mChangeExtractCurrentMoneyDesTv = Utils.findRequiredViewAsType(source, R.id.change_extract_current_money_des_tv, "field 'mChangeExtractCurrentMoneyDesTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.change_extract_btn, "field 'mChangeExtractBtn' and method 'onViewClicked'");
        // castView reuses the view found on the line before, so the button field and its click
        // listener refer to the same object.
        target.mChangeExtractBtn = Utils.castView(view, R.id.change_extract_btn, "field 'mChangeExtractBtn'", Button.class);
        view2131296521 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_extract_bank_click_zone_ll, "method 'onViewClicked'");
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The all-in button has no field in the activity; it is looked up only to receive a click
        // listener.
        view = Utils.findRequiredView(source, R.id.change_extract_allin_btn, "method 'onViewClicked'");
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mChangeExtractBankIconIv = null;
        target.mChangeExtractBankNameTv = null;
        target.mChangeExtractBankNoTv = null;
        target.mChangeExtractInputEt = null;
        target.mChangeExtractCurrentMoneyDesTv = null;
        target.mChangeExtractBtn = null;

        // Listeners are cleared before the view references are dropped, because afterwards the
        // stored views could no longer be reached to detach them.
        view2131296521.setOnClickListener(null);
        view2131296521 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;

        this.target = null;
    }
}
