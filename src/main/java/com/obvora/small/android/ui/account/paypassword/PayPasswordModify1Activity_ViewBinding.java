/*
 * Binds the single VerifyCodeView of PayPasswordModify1Activity from the root view and clears it
 * on unbind; a missing verify_code_view id makes the lookup throw.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class PayPasswordModify1Activity_ViewBinding<T extends PayPasswordModify1Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordModify1Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verifyCodeView = null;

    this.target = null;
  }
}
