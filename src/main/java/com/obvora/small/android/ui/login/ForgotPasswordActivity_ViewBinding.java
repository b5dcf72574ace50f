/*
 * Butter Knife view binding for the forgot-password screen. It fills the phone field, resend text,
 * code view and confirm text from source. Resend and confirm get debouncing listeners that call
 * onViewClicked. unbind releases fields and listeners, and it may be called once.
 */
package com.obvora.small.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.lib.common.widget.verifycode.VerifyCodeView;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the resend listener.
   */
  private View resendClickView;

  /**
   * Kept so unbind can remove the confirm listener.
   */
  private View confirmClickView;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not an EditText; the quoted text names the
    // field in the error.
    target.mForgotPasswordPhoneInputEt = Utils.findRequiredViewAsType(source, R.id.forgot_password_phone_input_et, "field 'mForgotPasswordPhoneInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onViewClicked'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    resendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code view is bound as a field only; its input is tracked through the listener that the
    // activity sets up.
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mForgotPasswordPhoneInputEt = null;
    target.mTvResend = null;
    target.mVerifyCodeView = null;
    target.mTvConfirm = null;

    resendClickView.setOnClickListener(null);
    resendClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;

    // Clearing target marks this binding as released.
    this.target = null;
  }
}
