/*
 * Connects PayeeAddActivity's layout to its fields and its confirm handler. The constructor stores
 * the three input fields on the activity and attaches a click listener to the confirm button that
 * calls confirm(). unbind clears the fields, detaches that listener and drops the target, so it
 * must be called only once, after binding.
 */
package com.obvora.small.android.ui.main.center.payee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PayeeAddActivity_ViewBinding<T extends PayeeAddActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same button it was set on.
   */
  private View view2131296324;

  @UiThread
  public PayeeAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.idCardInput = Utils.findRequiredViewAsType(source, R.id.activity_add_payee_idcard, "field 'idCardInput'", EditText.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.activity_add_payee_name, "field 'nameInput'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.activity_add_payee_phone, "field 'phoneInput'", EditText.class);
    // Throws if the layout has no confirm button, so the handler can never be left unattached
    // without notice.
    view = Utils.findRequiredView(source, R.id.activity_add_payee_confirm_btn, "method 'confirm'");
    view2131296324 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap runs
    // confirm() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idCardInput = null;
    target.nameInput = null;
    target.phoneInput = null;

    // Removing the listener stops a later click from reaching an activity whose fields are already
    // null.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    this.target = null;
  }
}
