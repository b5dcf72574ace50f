/*
 * Binds the name and ID EditTexts of PayPasswordForget1Activity from the given root view and
 * clears them again on unbind. Utils.findRequiredViewAsType throws if either id is missing from
 * the layout.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PayPasswordForget1Activity_ViewBinding<T extends PayPasswordForget1Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordForget1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_number = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'et_id_number'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because target is set to null at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_id_number = null;

    this.target = null;
  }
}
