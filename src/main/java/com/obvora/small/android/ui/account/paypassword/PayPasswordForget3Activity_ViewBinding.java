/*
 * Assigns the six views of PayPasswordForget3Activity from the root view passed in and sets them
 * back to null on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if
 * the id is missing or the view is not of the expected class. The layout must therefore contain
 * all six.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PayPasswordForget3Activity_ViewBinding<T extends PayPasswordForget3Activity> implements Unbinder {
  protected T target;

  /**
   * source must already hold the inflated layout, since every field is read from it.
   */
  @UiThread
  public PayPasswordForget3Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvAuthContract = Utils.findRequiredViewAsType(source, R.id.tv_auth_contract, "field 'tvAuthContract'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_id_type = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tv_id_type'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is cleared at the end of the first call, so calling
    // again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAuthContract = null;
    target.tv_confirm = null;
    target.tv_id_type = null;
    target.et_name = null;
    target.et_card_number = null;
    target.et_phone = null;

    this.target = null;
  }
}
