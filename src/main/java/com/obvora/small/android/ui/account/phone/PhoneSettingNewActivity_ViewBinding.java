/*
 * Butterknife binder for PhoneSettingNewActivity: it looks up the five input and button views by
 * id, type-checked, into the activity's fields, and clears them on unbind. No click listeners are
 * set here; the activity registers itself in initListener.
 */
package com.obvora.small.android.ui.account.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PhoneSettingNewActivity_ViewBinding<T extends PhoneSettingNewActivity> implements Unbinder {
  @UiThread
  public PhoneSettingNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the layout must
    // hold all five.
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.activity_account_modify_phone_commit_btn, "field 'commitBtn'", Button.class);
    target.ivDelInput = Utils.findRequiredViewAsType(source, R.id.activity_account_modify_phone_input_delete, "field 'ivDelInput'", ImageView.class);
    target.mLoadVerifyCodeBtn = Utils.findRequiredViewAsType(source, R.id.activity_account_modify_load_verify_code_btn, "field 'mLoadVerifyCodeBtn'", Button.class);
    target.mInputMobileEt = Utils.findRequiredViewAsType(source, R.id.activity_account_modify_phone_input, "field 'mInputMobileEt'", EditText.class);
    target.mInputVerifyCodeEt = Utils.findRequiredViewAsType(source, R.id.activity_account_modify_verify_code_input, "field 'mInputVerifyCodeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here because target is nulled after the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commitBtn = null;
    target.ivDelInput = null;
    target.mLoadVerifyCodeBtn = null;
    target.mInputMobileEt = null;
    target.mInputVerifyCodeEt = null;

    this.target = null;
  }

  protected T target;
}
