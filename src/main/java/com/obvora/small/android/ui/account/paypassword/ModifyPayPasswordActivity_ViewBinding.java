/*
 * Binds the code-entry widget of the payment-password screen into the activity's field and clears
 * it again on unbind. The constructor must run before the activity uses the field, and unbind may
 * run only once.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class ModifyPayPasswordActivity_ViewBinding<T extends ModifyPayPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyPayPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup fails when the id is missing or the view is not a VerifyCodeView, so the field is
    // never left null after construction.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'",
        VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verifyCodeView = null;

    this.target = null;
  }
}
