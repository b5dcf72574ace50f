/*
 * Connects a LoginActivity's view fields to the views in a layout and routes their events to its
 * handler methods. The constructor looks up each required view under source, stores it on the
 * target and attaches a listener, and unbind reverses all of it. Both user type radio buttons send
 * check changes to one shared handler, and seven other views send debounced clicks to their own
 * methods. unbind can run only once after construction, because a second call finds the target
 * cleared and throws.
 */
package com.obvora.small.android.ui.glogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * The type bound lets one binding serve LoginActivity or a subclass, since it touches only fields
 * and methods that LoginActivity declares.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind; a null target is how unbind detects a second call.
   */
  protected T target;

  /**
   * Each of these fields keeps a view that got a listener, so unbind can detach it even after the
   * matching target field is nulled; views without a listener are not kept here.
   */
  private View view2131296380;

  private View view2131296381;

  private View view2131296374;

  private View view2131296372;

  private View view2131296377;

  private View view2131296370;

  private View view2131296379;

  private View view2131296371;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each lookup: the assignment inside castView's argument both passes the view on
    // and keeps it for the listener setup that follows.
    View view;
    // findRequiredView throws, naming the field and method, when the id is absent under source,
    // and castView throws when the view is not a RadioButton, so a layout mismatch stops binding
    // at construction.
    target.userTypeBusiness = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_user_type_business, "field 'userTypeBusiness' and method 'onRadioButtonCheckChanged'"), R.id.activity_login_user_type_business, "field 'userTypeBusiness'", RadioButton.class);
    view2131296380 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          // p0 tells the shared handler which of the two radio buttons changed, and p1 tells it
          // whether that button is now checked.
          target.onRadioButtonCheckChanged(p0, p1);
        }
      });
    target.userTypeSalesman = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_user_type_salesman, "field 'userTypeSalesman' and method 'onRadioButtonCheckChanged'"), R.id.activity_login_user_type_salesman, "field 'userTypeSalesman'", RadioButton.class);
    view2131296381 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onRadioButtonCheckChanged(p0, p1);
        }
      });
    // These three inputs have no listeners, so findRequiredViewAsType looks up and casts in one
    // step and nothing is kept for unbind.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.activity_login_phone_input, "field 'phoneInput'", EditText.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.activity_login_verify_code_input, "field 'verifyCodeInput'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.activity_login_pwd_input, "field 'pwdInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_phone_input_delete, "field 'phoneDelete' and method 'clearPhoneInput'");
    target.phoneDelete = view;
    view2131296374 = view;
    // DebouncingOnClickListener filters quick repeat clicks before doClick runs, so a fast double
    // tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneInput();
      }
    });
    target.requestVerifyBtn = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_load_verify_code_btn, "field 'requestVerifyBtn' and method 'requestVerifyCode'"), R.id.activity_login_load_verify_code_btn, "field 'requestVerifyBtn'", Button.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestVerifyCode();
      }
    });
    target.pwdEyeImg = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_pwd_input_eye, "field 'pwdEyeImg' and method 'changePwdInputState'"), R.id.activity_login_pwd_input_eye, "field 'pwdEyeImg'", ImageView.class);
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdInputState();
      }
    });
    target.loginBtn = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_commit_btn, "field 'loginBtn' and method 'startLogin'"), R.id.activity_login_commit_btn, "field 'loginBtn'", Button.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLogin();
      }
    });
    target.loginType = Utils.castView(view =
        Utils.findRequiredView(source, R.id.activity_login_type, "field 'loginType' and method 'changeLoginType'"), R.id.activity_login_type, "field 'loginType'", TextView.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeLoginType();
      }
    });
    // The two layout containers are looked up as plain View, with no cast and no listener.
    target.pwdLay = Utils.findRequiredView(source, R.id.activity_login_pwd_input_lay, "field 'pwdLay'");
    target.verifyCodeLay = Utils.findRequiredView(source, R.id.activity_login_verify_code_input_lay, "field 'verifyCodeLay'");
    view = Utils.findRequiredView(source, R.id.activity_login_forget_pwd, "field 'forgetPwd' and method 'retrievePwd'");
    target.forgetPwd = view;
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retrievePwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of touching listeners on
    // views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userTypeBusiness = null;
    target.userTypeSalesman = null;
    target.phoneInput = null;
    target.verifyCodeInput = null;
    target.pwdInput = null;
    target.phoneDelete = null;
    target.requestVerifyBtn = null;
    target.pwdEyeImg = null;
    target.loginBtn = null;
    target.loginType = null;
    target.pwdLay = null;
    target.verifyCodeLay = null;
    target.forgetPwd = null;

    ((CompoundButton) view2131296380).setOnCheckedChangeListener(null);
    view2131296380 = null;
    ((CompoundButton) view2131296381).setOnCheckedChangeListener(null);
    view2131296381 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;

    // Cleared last, so the null check above guards every later call.
    this.target = null;
  }
}
