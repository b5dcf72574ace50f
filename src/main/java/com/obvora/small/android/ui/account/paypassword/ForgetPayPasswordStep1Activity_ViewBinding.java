/*
 * Connects the first forgotten-password screen's next-step button to its goNext method. The
 * constructor finds the button in the source view and installs a click listener. unbind removes
 * that listener and drops both references, and it may be called only once.
 */
package com.obvora.small.android.ui.account.paypassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ForgetPayPasswordStep1Activity_ViewBinding<T extends ForgetPayPasswordStep1Activity> implements Unbinder {
  protected T target;
  /**
   * The button is kept so that unbind can detach its listener later.
   */
  private View nextStepBtn;

  @UiThread public ForgetPayPasswordStep1Activity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails rather than returning null when the id is absent. The description
    // string names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.activity_pay_password_forget1_next_step_btn,
        "method 'goNext'");
    nextStepBtn = view;
    // DebouncingOnClickListener ignores clicks that come too close together, so a double tap does
    // not launch the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the listener releases the anonymous class's hold on the activity.
    nextStepBtn.setOnClickListener(null);
    nextStepBtn = null;

    this.target = null;
  }
}
