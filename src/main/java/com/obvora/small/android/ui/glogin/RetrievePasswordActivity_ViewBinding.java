/*
 * Connects a RetrievePasswordActivity's view fields to the views in a layout and sends clicks on
 * four of them to its handlers. The constructor looks up each required view under source and
 * attaches a debounced click listener to the four clickable ones, and unbind clears the fields and
 * listeners. The three text inputs are bound without listeners, and unbind throws if it is called
 * after the bindings are already cleared.
 */
package com.obvora.small.android.ui.glogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class RetrievePasswordActivity_ViewBinding<T extends RetrievePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These fields keep the four clickable views so that unbind can remove their listeners after the
   * target fields are nulled.
   */
  private View view2131296413;

  private View view2131296411;

  private View view2131296415;

  private View view2131296410;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type, so binding fails
    // at construction rather than on a later click.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.activity_register_phone_input, "field 'phoneInput'", EditText.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.activity_register_verify_code_input, "field 'verifyCodeInput'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.activity_register_pwd_input, "field 'pwdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_phone_input_delete, "field 'phoneDelete' and method 'clearPhoneInput'");
    target.phoneDelete = view;
    view2131296413 = view;
    // The debounced listener filters quick repeat clicks before calling the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneInput();
      }
    });
    target.requestVerifyBtn = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_register_load_verify_code_btn, "field 'requestVerifyBtn' and method 'requestVerifyCode'"), R.id.activity_register_load_verify_code_btn, "field 'requestVerifyBtn'", Button.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestVerifyCode();
      }
    });
    target.pwdEyeImg = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_register_pwd_input_eye, "field 'pwdEyeImg' and method 'changePwdInputState'"), R.id.activity_register_pwd_input_eye, "field 'pwdEyeImg'", ImageView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdInputState();
      }
    });
    // The commit button calls register, which on this screen submits the password reset.
    target.registerBtn = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_register_commit_btn, "field 'registerBtn' and method 'register'"), R.id.activity_register_commit_btn, "field 'registerBtn'", Button.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target is the sign that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phoneInput = null;
    target.verifyCodeInput = null;
    target.pwdInput = null;
    target.phoneDelete = null;
    target.requestVerifyBtn = null;
    target.pwdEyeImg = null;
    target.registerBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity through the
    // captured target.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;

    // Cleared last, so a repeat call hits the check above.
    this.target = null;
  }
}
