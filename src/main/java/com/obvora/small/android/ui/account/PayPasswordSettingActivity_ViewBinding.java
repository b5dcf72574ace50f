/*
 * Looks up the activity's code entry and hint label by id and stores them in its fields; unbind
 * sets both back to null.
 */
package com.obvora.small.android.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class PayPasswordSettingActivity_ViewBinding<T extends PayPasswordSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws if the layout lacks the id or the view has a different type.
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.pay_password_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.hintView = Utils.findRequiredViewAsType(source, R.id.pay_password_setting_hint, "field 'hintView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.verifyCodeView = null;
    target.hintView = null;

    this.target = null;
  }
}
