/*
 * Binds the phone-verification screen's confirm button, code widget, resend label and phone label
 * into the activity's fields, then clears them on unbind. Every lookup is required, so
 * construction fails if the layout lacks any of the four ids.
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

public class PPFVerifyPhoneActivity_ViewBinding<T extends PPFVerifyPhoneActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PPFVerifyPhoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks its type. The quoted text names the field
    // that needed it if the lookup fails.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'",
        TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'",
        VerifyCodeView.class);
    target.mTvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    target.mTvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'mTvVerifyPhone'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the four fields drops the activity's references to its views once binding ends.
    target.tv_confirm = null;
    target.verifyCodeView = null;
    target.mTvResend = null;
    target.mTvVerifyPhone = null;

    this.target = null;
  }
}
