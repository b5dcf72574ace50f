/*
 * Butter Knife view binding for the bind-phone screen. The constructor finds each bound view by id
 * in source, casts it into the activity's fields, and puts debouncing click listeners on the two
 * buttons that forward to onViewClicked. unbind clears the fields and listeners, and it may run
 * only once.
 */
package com.obvora.small.android.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View loadVerifyCodeBtnClickView;

  private View loginBtnClickView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type. The
    // quoted description names the field in that error.
    target.mInputMobileEt = Utils.findRequiredViewAsType(source, R.id.input_mobile_et, "field 'mInputMobileEt'", EditText.class);
    target.mInputVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.input_verify_code_et, "field 'mInputVerifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.load_verify_code_btn, "field 'mLoadVerifyCodeBtn' and method 'onViewClicked'");
    target.mLoadVerifyCodeBtn = Utils.castView(view, R.id.load_verify_code_btn, "field 'mLoadVerifyCodeBtn'", Button.class);
    loadVerifyCodeBtnClickView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the activity's
    // shared click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onViewClicked'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    loginBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLoginProtocolTv = Utils.findRequiredViewAsType(source, R.id.login_protocol_tv, "field 'mLoginProtocolTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputMobileEt = null;
    target.mInputVerifyCodeEt = null;
    target.mLoadVerifyCodeBtn = null;
    target.mLoginBtn = null;
    target.mLoginProtocolTv = null;

    // Removing the listeners drops the anonymous classes that hold the activity through target.
    loadVerifyCodeBtnClickView.setOnClickListener(null);
    loadVerifyCodeBtnClickView = null;
    loginBtnClickView.setOnClickListener(null);
    loginBtnClickView = null;

    this.target = null;
  }
}
