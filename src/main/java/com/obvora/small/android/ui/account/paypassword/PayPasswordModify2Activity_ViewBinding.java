/*
 * Binds the code view and the two text views of PayPasswordModify2Activity from the root view and
 * sets them to null on unbind. That activity uses activity_pay_password_modify1, so the lookups
 * throw unless that layout defines tv_name and tv_desc as well as verify_code_view.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class PayPasswordModify2Activity_ViewBinding<T extends PayPasswordModify2Activity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordModify2Activity_ViewBinding(T target, View source) {
    this.target = target;

    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verifyCodeView = null;
    target.tv_name = null;
    target.tv_desc = null;

    this.target = null;
  }
}
