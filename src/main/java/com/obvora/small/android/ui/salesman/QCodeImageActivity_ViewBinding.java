/*
 * Connects QCodeImageActivity to its layout: it looks up four views by id, stores them in the
 * activity's fields, and attaches debouncing click listeners to the discount and save views. It
 * keeps its own references to those two clickable views so that unbind can remove their listeners.
 * unbind clears every field it set and may run only once.
 */
package com.obvora.small.android.ui.salesman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class QCodeImageActivity_ViewBinding<T extends QCodeImageActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind uses null here to detect a second call.
   */
  protected T target;

  /**
   * Holds the discount view so unbind can remove its listener.
   */
  private View view2131296391;

  /**
   * Holds the save view, which has no field in the activity, so this is the only reference to it.
   */
  private View view2131296393;

  @UiThread
  public QCodeImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text goes into that error message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_qcode_image, "field 'imageView'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.q_go_dazhe_divider, "field 'divider'");
    // One lookup serves both the dazheView field and the gotoDiscount click handler.
    view = Utils.findRequiredView(source, R.id.activity_qcode_go_discount, "field 'dazheView' and method 'gotoDiscount'");
    target.dazheView = view;
    view2131296391 = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap cannot
    // open DiscountActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoDiscount();
      }
    });
    target.mSalesManTipTv = Utils.findRequiredViewAsType(source, R.id.sales_man_tip_tv, "field 'mSalesManTipTv'", TextView.class);
    // The save view is looked up only to attach saveQCodeImg; no field of the activity receives
    // it.
    view = Utils.findRequiredView(source, R.id.activity_qcode_save_image, "method 'saveQCodeImg'");
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveQCodeImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.divider = null;
    target.dazheView = null;
    target.mSalesManTipTv = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // activity.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    this.target = null;
  }
}
