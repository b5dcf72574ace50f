/*
 * Butter Knife binding for MyChangeActivity. It assigns five views to the activity's fields, and
 * the two action buttons also get debouncing click listeners that forward to onViewClicked. unbind
 * clears every field and both listeners, and it may be called only once.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class MyChangeActivity_ViewBinding<T extends MyChangeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the charge-button view so that unbind can detach its listener.
   */
  private View view2131297315;

  /**
   * Holds the extract-button view so that unbind can detach its listener.
   */
  private View view2131297316;

  @UiThread
  public MyChangeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step. It is used for views that have no click
    // handler.
    target.mWalletMyChangeTv = Utils.findRequiredViewAsType(source, R.id.wallet_my_change_tv, "field 'mWalletMyChangeTv'", TextView.class);
    // For clickable views the lookup and the cast are split, because the raw view is also needed
    // to attach and later remove the listener.
    view = Utils.findRequiredView(source, R.id.wallet_change_charge_btn, "field 'mWalletChangeChargeBtn' and method 'onViewClicked'");
    target.mWalletChangeChargeBtn = Utils.castView(view, R.id.wallet_change_charge_btn, "field 'mWalletChangeChargeBtn'", Button.class);
    view2131297315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wallet_change_extract_btn, "field 'mWalletChangeExtractBtn' and method 'onViewClicked'");
    target.mWalletChangeExtractBtn = Utils.castView(view, R.id.wallet_change_extract_btn, "field 'mWalletChangeExtractBtn'", Button.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrgLayout = Utils.findRequiredViewAsType(source, R.id.ll_org_layout, "field 'llOrgLayout'", LinearLayout.class);
    target.tvExpect = Utils.findRequiredViewAsType(source, R.id.tv_expect, "field 'tvExpect'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWalletMyChangeTv = null;
    target.mWalletChangeChargeBtn = null;
    target.mWalletChangeExtractBtn = null;
    target.llOrgLayout = null;
    target.tvExpect = null;

    // Listeners are removed before the references are dropped, so the buttons no longer call back
    // into the activity.
    view2131297315.setOnClickListener(null);
    view2131297315 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;

    this.target = null;
  }
}
