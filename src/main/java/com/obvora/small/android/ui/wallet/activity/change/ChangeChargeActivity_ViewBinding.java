/*
 * Wires ChangeChargeActivity to its layout. The constructor looks up the five annotated views and
 * stores them in the activity's fields. It also attaches debounced click listeners to the charge
 * button and the payment-way area, and both route to onViewClicked. unbind reverses this and may
 * be called at most once, after which the activity's view fields are null.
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

public class ChangeChargeActivity_ViewBinding<T extends ChangeChargeActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    protected T target;

    private View view2131296508;
    private View view2131296512;

    @UiThread
    public ChangeChargeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change surfaces at bind time.
        target.mChangeChargeBankIconIv = Utils.findRequiredViewAsType(source, R.id.change_charge_bank_icon_iv, "field 'mChangeChargeBankIconIv'", ImageView.class);
        target.mChangeChargeBankNameTv = Utils.findRequiredViewAsType(source, R.id.change_charge_bank_name_tv, "field 'mChangeChargeBankNameTv'", TextView.class);
        target.mChangeChargeBankNoTv = Utils.findRequiredViewAsType(source, R.id.change_charge_bank_no_tv, "field 'mChangeChargeBankNoTv'", TextView.class);
        target.mChangeChargeInputEt = Utils.findRequiredViewAsType(source, R.id.change_charge_input_et, "field 'mChangeChargeInputEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.change_charge_btn, "field 'mChangeChargeBtn' and method 'onViewClicked'");
        target.mChangeChargeBtn = Utils.castView(view, R.id.change_charge_btn, "field 'mChangeChargeBtn'", Button.class);
        // The clicked views are kept so unbind can remove their listeners; the button reuses the
        // same view object found for its field.
        view2131296512 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_charge_bank_click_zone_ll, "method 'onViewClicked'");
        view2131296508 = view;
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

        target.mChangeChargeBankIconIv = null;
        target.mChangeChargeBankNameTv = null;
        target.mChangeChargeBankNoTv = null;
        target.mChangeChargeInputEt = null;
        target.mChangeChargeBtn = null;

        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;

        this.target = null;
    }
}
