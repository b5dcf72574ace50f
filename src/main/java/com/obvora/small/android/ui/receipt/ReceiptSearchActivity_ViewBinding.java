/*
 * Connects ReceiptSearchActivity's annotated fields and click methods to its layout views, and
 * undoes that in unbind. The constructor looks up each view by id and stores the two date labels
 * in the activity. It keeps the three clickable views in its own fields so that unbind can remove
 * their listeners. unbind must run exactly once; a second call throws.
 */
package com.obvora.small.android.ui.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class ReceiptSearchActivity_ViewBinding<T extends ReceiptSearchActivity> implements Unbinder {
  protected T target;

  private View confirmView;

  private View endTimeView;

  private View startTimeView;

  @UiThread
  public ReceiptSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the description string names the field in that error message.
    target.startTime = Utils.findRequiredViewAsType(source, R.id.activity_receipt_searcher_start_time_txt, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.activity_receipt_searcher_end_time_txt, "field 'endTime'", TextView.class);
    confirmView = Utils.findRequiredView(source, R.id.activity_receipt_searcher_confirm_btn, "method 'startSearch'");
    // DebouncingOnClickListener drops a repeat click that arrives before the main thread has moved
    // past the previous one, so a double tap calls startSearch once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSearch();
      }
    });
    endTimeView = Utils.findRequiredView(source, R.id.activity_receipt_searcher_end_time, "method 'selectEndTime'");
    endTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectEndTime();
      }
    });
    startTimeView = Utils.findRequiredView(source, R.id.activity_receipt_searcher_start_time, "method 'selectStartTime'");
    startTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag. It is nulled at the end, so a repeat call fails here
    // instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.startTime = null;
    target.endTime = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    this.target = null;
  }
}
