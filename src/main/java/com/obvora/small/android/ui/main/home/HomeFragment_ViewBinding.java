/*
 * Connects HomeFragment to its layout. The constructor finds each required view under the given
 * root and stores it in the fragment's field. It also attaches a click listener that forwards to
 * onViewClicked on six views, and keeps each of those views in a field of its own. unbind nulls
 * the fragment's fields, removes those listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.obvora.small.android.ui.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.denong.doluck.widget.CustomIndicatorBanner;
import com.obvora.small.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Not null from construction until unbind. unbind treats null as the marker that bindings are
   * already cleared.
   */
  protected T target;

  /**
   * These six fields keep the views that have click listeners, one per clickable id, so that
   * unbind can remove each listener.
   */
  private View view2131296711;

  private View view2131296757;

  private View view2131296755;

  private View view2131296759;

  private View view2131296713;

  private View view2131296709;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mFragmentHomeStoreName = Utils.findRequiredViewAsType(source, R.id.fragment_home_store_name, "field 'mFragmentHomeStoreName'", TextView.class);
    View view;
    // The verify hint is both a field and a click target, so it is looked up once, cast to
    // TextView and given a listener.
    view = Utils.findRequiredView(source, R.id.fragment_home_store_verify_status_hint, "field 'mFragmentHomeStoreVerifyStatusHint' and method 'onViewClicked'");
    target.mFragmentHomeStoreVerifyStatusHint = Utils.castView(view, R.id.fragment_home_store_verify_status_hint, "field 'mFragmentHomeStoreVerifyStatusHint'", TextView.class);
    view2131296711 = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has handled
    // the previous one, so a quick burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHomeTodayIncomeTv = Utils.findRequiredViewAsType(source, R.id.home_today_income_tv, "field 'mHomeTodayIncomeTv'", TextView.class);
    target.mHomeYesterdayIncomeTv = Utils.findRequiredViewAsType(source, R.id.home_yesterday_income_tv, "field 'mHomeYesterdayIncomeTv'", TextView.class);
    target.mIncomeNumTv = Utils.findRequiredViewAsType(source, R.id.income_num_tv, "field 'mIncomeNumTv'", TextView.class);
    target.mFragmentHomeMessageFirstHint = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_first_hint, "field 'mFragmentHomeMessageFirstHint'", TextView.class);
    target.mFragmentHomeMessageFirstTime = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_first_time, "field 'mFragmentHomeMessageFirstTime'", TextView.class);
    target.mFragmentHomeMessageSecondHint = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_second_hint, "field 'mFragmentHomeMessageSecondHint'", TextView.class);
    target.mFragmentHomeMessageSecondTime = Utils.findRequiredViewAsType(source, R.id.fragment_home_message_second_time, "field 'mFragmentHomeMessageSecondTime'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", CustomIndicatorBanner.class);
    target.mFragmentMainToolsRecycler = Utils.findRequiredViewAsType(source, R.id.fragment_main_tools_recycler, "field 'mFragmentMainToolsRecycler'", RecyclerView.class);
    target.mHomeTodayNumTv = Utils.findRequiredViewAsType(source, R.id.home_today_num_tv, "field 'mHomeTodayNumTv'", TextView.class);
    target.mHomeTotalNumTv = Utils.findRequiredViewAsType(source, R.id.home_total_num_tv, "field 'mHomeTotalNumTv'", TextView.class);
    target.mHomeTodayFanTv = Utils.findRequiredViewAsType(source, R.id.home_today_fan_tv, "field 'mHomeTodayFanTv'", TextView.class);
    target.mHomeTotalFanTv = Utils.findRequiredViewAsType(source, R.id.home_total_fan_tv, "field 'mHomeTotalFanTv'", TextView.class);
    target.mHomeTodayMoneyTv = Utils.findRequiredViewAsType(source, R.id.home_today_money_tv, "field 'mHomeTodayMoneyTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The message layout gets a listener but no field here; the fragment finds it separately with
    // findViewById.
    view = Utils.findRequiredView(source, R.id.fragment_main_message_layout, "method 'onViewClicked'");
    view2131296713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_today_income_zone_ll, "method 'onViewClicked'");
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_today_fan_zone_ll, "method 'onViewClicked'");
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_today_money_zone_ll, "method 'onViewClicked'");
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_store_cardview, "method 'onViewClicked'");
    view2131296709 = view;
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
    // A null target means unbind already ran, and throwing reports the repeated call instead of
    // ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFragmentHomeStoreName = null;
    target.mFragmentHomeStoreVerifyStatusHint = null;
    target.mHomeTodayIncomeTv = null;
    target.mHomeYesterdayIncomeTv = null;
    target.mIncomeNumTv = null;
    target.mFragmentHomeMessageFirstHint = null;
    target.mFragmentHomeMessageFirstTime = null;
    target.mFragmentHomeMessageSecondHint = null;
    target.mFragmentHomeMessageSecondTime = null;
    target.mBanner = null;
    target.mFragmentMainToolsRecycler = null;
    target.mHomeTodayNumTv = null;
    target.mHomeTotalNumTv = null;
    target.mHomeTodayFanTv = null;
    target.mHomeTotalFanTv = null;
    target.mHomeTodayMoneyTv = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops the views from reaching the target through the forwarding
    // objects.
    view2131296711.setOnClickListener(null);
    view2131296711 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296709.setOnClickListener(null);
    view2131296709 = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
