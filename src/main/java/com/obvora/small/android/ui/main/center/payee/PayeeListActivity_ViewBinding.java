/*
 * Wires the two views of the payee list screen into a PayeeListActivity's fields and clears them
 * again. The constructor looks up the view pager and the magic indicator by id in the source view.
 * unbind nulls both fields and then the target, so a second unbind throws.
 */
package com.obvora.small.android.ui.main.center.payee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.denong.doluck.widget.NoScrollViewPager;
import com.obvora.small.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PayeeListActivity_ViewBinding<T extends PayeeListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayeeListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view there has another
    // type.
    target.cstViewPager = Utils.findRequiredViewAsType(source, R.id.activity_payee_list_viewpager, "field 'cstViewPager'", NoScrollViewPager.class);
    target.miPayee = Utils.findRequiredViewAsType(source, R.id.mi_payee, "field 'miPayee'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cstViewPager = null;
    target.miPayee = null;

    this.target = null;
  }
}
