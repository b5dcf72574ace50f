/*
 * Butterknife binder for PhoneSettingActivity: the constructor finds the commit button, stores it
 * in the activity and wires a debouncing click to nextStep; unbind undoes both.
 */
package com.obvora.small.android.ui.account.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PhoneSettingActivity_ViewBinding<T extends PhoneSettingActivity> implements Unbinder {
  @UiThread
  public PhoneSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a layout change surfaces at bind
    // time.
    view = Utils.findRequiredView(source, R.id.activity_account_modify_phone_commit_btn, "field 'commitBtn' and method 'nextStep'");
    target.commitBtn = Utils.castView(view, R.id.activity_account_modify_phone_commit_btn, "field 'commitBtn'", Button.class);
    // The view is kept so unbind can remove its listener.
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, as target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commitBtn = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;

    this.target = null;
  }

  protected T target;

  private View nextStepView;
}
