/*
 * Finds RevenueStatisticsActivity's MagicIndicator and ViewPager in the root view, assigns them to
 * the activity's fields, and nulls them again on unbind.
 */
package com.obvora.small.android.ui.revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds RevenueStatisticsActivity's views. unbind() clears them and may run once.
 */
public class RevenueStatisticsActivity_ViewBinding<T extends RevenueStatisticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RevenueStatisticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so a layout lacking
    // either fails while binding.
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_revenue_statistics_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMiIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
