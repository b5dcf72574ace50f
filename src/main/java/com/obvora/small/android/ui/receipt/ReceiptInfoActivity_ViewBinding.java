/*
 * Butter Knife binding for ReceiptInfoActivity. The constructor resolves the nine TextViews in the
 * source view into the activity's fields, and unbind clears them again. There are no click
 * bindings, so the binding holds no listeners.
 */
package com.obvora.small.android.ui.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ReceiptInfoActivity_ViewBinding<T extends ReceiptInfoActivity> implements Unbinder {

  protected T target;

  @UiThread public ReceiptInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView. A layout change that drops one of these ids therefore fails at binding time rather
    // than later in setInfo.
    target.amountView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_amount, "field 'amountView'",
            TextView.class);
    target.orderView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_order_money, "field 'orderView'",
            TextView.class);
    target.trueView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_true, "field 'trueView'", TextView.class);
    target.rebeatView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_rebeate, "field 'rebeatView'",
            TextView.class);
    target.uMoneyView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_u_money, "field 'uMoneyView'",
            TextView.class);
    target.chargeView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_charge, "field 'chargeView'", TextView.class);
    target.discountView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_discount, "field 'discountView'",
            TextView.class);
    target.timeView =
        Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_time, "field 'timeView'", TextView.class);
    target.snView = Utils.findRequiredViewAsType(source, R.id.activity_receipt_info_sn, "field 'snView'", TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // layout.
    target.amountView = null;
    target.orderView = null;
    target.trueView = null;
    target.rebeatView = null;
    target.uMoneyView = null;
    target.chargeView = null;
    target.discountView = null;
    target.timeView = null;
    target.snView = null;

    this.target = null;
  }
}
