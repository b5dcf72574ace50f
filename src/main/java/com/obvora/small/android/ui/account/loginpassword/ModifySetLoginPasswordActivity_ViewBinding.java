/*
 * Binds ModifySetLoginPasswordActivity's five view fields to views in its layout by id, and clears
 * them again on unbind. Unlike the phone-verification binding it attaches no listeners, so click
 * handling is left to the activity's own initListener.
 */
package com.obvora.small.android.ui.account.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ModifySetLoginPasswordActivity_ViewBinding<T extends ModifySetLoginPasswordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifySetLoginPasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is absent or the view has another type, so a
    // mismatched layout fails as soon as binding runs.
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.ll_old_password = Utils.findRequiredViewAsType(source, R.id.ll_old_password, "field 'll_old_password'", LinearLayout.class);
    target.et_old_password = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_password'", EditText.class);
    target.et_new_password = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_password'", EditText.class);
    target.et_confirm_password = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'et_confirm_password'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field leaves the activity holding no view references after unbind.
    target.tv_confirm = null;
    target.ll_old_password = null;
    target.et_old_password = null;
    target.et_new_password = null;
    target.et_confirm_password = null;

    this.target = null;
  }
}
