/*
 * ButterKnife-style binder for BindBankCardStep1Activity. The constructor finds three required
 * views in the source view and assigns them to the activity's fields. It routes clicks on the next
 * button to onViewClicked through a debouncing listener. unbind clears those fields and the
 * listener, and may be called only once.
 */
package com.obvora.small.android.ui.wallet.activity.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class BindBankCardStep1Activity_ViewBinding<T extends BindBankCardStep1Activity> implements Unbinder {
    protected T target;

    /**
     * Holds the next button so unbind can remove the click listener attached here.
     */
    private View view2131296448;

    @UiThread
    public BindBankCardStep1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.bank_card_bind_next_step_btn, "field 'mBankCardBindNextStepBtn' and method 'onViewClicked'");
        target.mBankCardBindNextStepBtn = Utils.castView(view, R.id.bank_card_bind_next_step_btn, "field 'mBankCardBindNextStepBtn'", Button.class);
        view2131296448 = view;
        // Debouncing keeps rapid repeated taps from opening step 2 more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mBindCardStep1NameEt = Utils.findRequiredViewAsType(source, R.id.bind_card_step_1_name_et, "field 'mBindCardStep1NameEt'", EditText.class);
        target.mBindCardStep1CardNoEt = Utils.findRequiredViewAsType(source, R.id.bind_card_step_1_card_no_et, "field 'mBindCardStep1CardNoEt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBankCardBindNextStepBtn = null;
        target.mBindCardStep1NameEt = null;
        target.mBindCardStep1CardNoEt = null;

        view2131296448.setOnClickListener(null);
        view2131296448 = null;

        this.target = null;
    }
}
