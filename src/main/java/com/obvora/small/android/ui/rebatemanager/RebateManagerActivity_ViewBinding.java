/*
 * Butter Knife binding for RebateManagerActivity. The constructor fills editText and wires the
 * confirm button to confirmBtn, and unbind undoes both.
 */
package com.obvora.small.android.ui.rebatemanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class RebateManagerActivity_ViewBinding<T extends RebateManagerActivity> implements Unbinder {

  protected T target;
  private View confirmBtnView;

  @UiThread public RebateManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_rebeat_manager_edit, "field 'editText'",
        EditText.class);
    View view = Utils.findRequiredView(source, R.id.activity_rebeat_manager_confirm_btn, "method 'confirmBtn'");
    confirmBtnView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double tap
    // does not run confirmBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirmBtn();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;

    this.target = null;
  }
}
