/*
 * Connects VerifyPhoneActivity's annotated fields to views in its layout and routes clicks on the
 * resend and confirm views to onViewClicked. The constructor needs the layout to be in place
 * already, since every lookup is required. unbind reverses each field assignment and detaches both
 * click listeners.
 */
package com.obvora.small.android.ui.account;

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

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the resend view so unbind can remove its click listener.
   */
  private View view2131297176;

  /**
   * Holds the confirm view so unbind can remove its click listener.
   */
  private View view2131297158;

  @UiThread
  public VerifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.mForgotPasswordPhoneInputEt = Utils.findRequiredViewAsType(source, R.id.forgot_password_phone_input_et, "field 'mForgotPasswordPhoneInputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onViewClicked'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    view2131297176 = view;
    // DebouncingOnClickListener drops further clicks that arrive before the main loop has handled
    // the first one, then forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVerifyCodeView = Utils.findRequiredViewAsType(source, R.id.verify_code_view, "field 'mVerifyCodeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    view2131297158 = view;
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
    // Because target is nulled at the end, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mForgotPasswordPhoneInputEt = null;
    target.mTvResend = null;
    target.mVerifyCodeView = null;
    target.mTvConfirm = null;

    // Clearing the listeners stops the views from holding the anonymous listeners that capture
    // target.
    view2131297176.setOnClickListener(null);
    view2131297176 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    this.target = null;
  }
}
