/*
 * Connects RegisterActivity's seven annotated view fields and five click methods to the layout,
 * and undoes the connection in unbind. The constructor finds each view by id. A view that is both
 * a field and a click target is looked up once, cast to the field type and kept in a private field
 * so that unbind can later remove its listener. The two agreement links have no activity field and
 * pass the clicked view to one shared handler. unbind clears every activity field and listener,
 * and may run only once.
 */
package com.obvora.small.android.ui.register;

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

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View phoneDeleteView;

  private View requestVerifyView;

  private View pwdEyeView;

  private View registerView;

  private View agreementView;

  private View privacyPolicyView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The three inputs are fields only and get no listener; findRequiredViewAsType throws if an id
    // is missing or the view has another type.
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.activity_register_phone_input, "field 'phoneInput'", EditText.class);
    target.verifyCodeInput = Utils.findRequiredViewAsType(source, R.id.activity_register_verify_code_input, "field 'verifyCodeInput'", EditText.class);
    target.pwdInput = Utils.findRequiredViewAsType(source, R.id.activity_register_pwd_input, "field 'pwdInput'", EditText.class);
    // phoneDelete is typed as a plain View in the activity, so it is stored without a cast.
    view = Utils.findRequiredView(source, R.id.activity_register_phone_input_delete, "field 'phoneDelete' and method 'clearPhoneInput'");
    target.phoneDelete = view;
    phoneDeleteView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has moved
    // past the previous one, so a double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_load_verify_code_btn, "field 'requestVerifyBtn' and method 'requestVerifyCode'");
    // castView checks that the found view is a Button and throws with the given description if it
    // is not.
    target.requestVerifyBtn = Utils.castView(view, R.id.activity_register_load_verify_code_btn, "field 'requestVerifyBtn'", Button.class);
    requestVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestVerifyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_pwd_input_eye, "field 'pwdEyeImg' and method 'changePwdInputState'");
    target.pwdEyeImg = Utils.castView(view, R.id.activity_register_pwd_input_eye, "field 'pwdEyeImg'", ImageView.class);
    pwdEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdInputState();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_commit_btn, "field 'registerBtn' and method 'register'");
    target.registerBtn = Utils.castView(view, R.id.activity_register_commit_btn, "field 'registerBtn'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    // Both links call onViewClicked with the clicked view p0, and the activity switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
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
    // target marks the binding as live; because it is nulled last, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.phoneInput = null;
    target.verifyCodeInput = null;
    target.pwdInput = null;
    target.phoneDelete = null;
    target.requestVerifyBtn = null;
    target.pwdEyeImg = null;
    target.registerBtn = null;

    // Listeners are removed from the kept views before those references are dropped, so the views
    // no longer call into the activity.
    phoneDeleteView.setOnClickListener(null);
    phoneDeleteView = null;
    requestVerifyView.setOnClickListener(null);
    requestVerifyView = null;
    pwdEyeView.setOnClickListener(null);
    pwdEyeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    this.target = null;
  }
}
