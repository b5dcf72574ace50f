/*
 * Binds the five view fields of VerifyPhoneMPActivity to their layout views and clears them again
 * on unbind. The constructor must run before the activity touches those fields.
 */
package com.obvora.small.android.ui.account.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class VerifyPhoneMPActivity_ViewBinding<T extends VerifyPhoneMPActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VerifyPhoneMPActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing view or one of the wrong type makes binding fail, naming
    // the field in the message.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.verifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'verifyCodeView'", VerifyCodeView.class);
    target.mTvResend = Utils.findRequiredViewAsType(source, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    target.mTvVerifyPhone = Utils.findRequiredViewAsType(source, R.id.tv_verify_phone, "field 'mTvVerifyPhone'", TextView.class);
    target.tvTopTip = Utils.findRequiredViewAsType(source, R.id.tv_top_tip, "field 'tvTopTip'", TextView.class);
  }

  /**
   * Nulling every field and then the target releases the view references, and makes a second
   * unbind throw IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_confirm = null;
    target.verifyCodeView = null;
    target.mTvResend = null;
    target.mTvVerifyPhone = null;
    target.tvTopTip = null;

    this.target = null;
  }
}
