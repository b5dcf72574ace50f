/*
 * Binds a PhotoViewActivity to its views: it fills the activity's viewPager and amount fields from
 * the source view and routes taps on the back and more buttons to back() and showMore(). The
 * listeners use DebouncingOnClickListener, so rapid repeat taps are filtered. The constructor does
 * every lookup at once and fails if a required id is missing. unbind() undoes all of it (fields,
 * listeners and the target reference) and can run only once per binding.
 */
package com.obvora.small.android.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PhotoViewActivity_ViewBinding<T extends PhotoViewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the back button's listener.
   */
  private View view2131297265;

  /**
   * Kept so unbind() can detach the more button's listener.
   */
  private View view2131297266;

  @UiThread
  public PhotoViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_view_pager, "field 'viewPager'", ViewPager.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.activity_photo_view_amount, "field 'amount'", TextView.class);
    view2131297265 = Utils.findRequiredView(source, R.id.view_photo_view_back_btn, "method 'back'");
    view2131297265.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view2131297266 = Utils.findRequiredView(source, R.id.view_photo_view_more, "method 'showMore'");
    view2131297266.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.amount = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;

    this.target = null;
  }
}
