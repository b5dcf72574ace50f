/*
 * Connects BusinessBasicActivity's annotated fields and click handlers to views found under a
 * source view, and undoes that on unbind. The constructor looks up each required view by id and
 * casts it to the field's type. For the start-time, end-time and confirm views, it also keeps the
 * view in a field and installs a debounced listener that calls the matching activity method.
 * unbind nulls the activity's fields, detaches the three listeners and clears target, so a second
 * unbind call throws IllegalStateException.
 */
package com.obvora.small.android.ui.business.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class BusinessBasicActivity_ViewBinding<T extends BusinessBasicActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the end-time click listener; the other two view fields do the
   * same for the start-time and confirm views.
   */
  private View view2131296345;

  private View view2131296346;

  private View view2131296344;

  @UiThread
  public BusinessBasicActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the endTxt field and the setEndTime click handler; the description
    // string appears in the error if the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.activity_business_basic_info_open_time_end, "field 'endTxt' and method 'setEndTime'");
    target.endTxt = Utils.castView(view, R.id.activity_business_basic_info_open_time_end, "field 'endTxt'", TextView.class);
    view2131296345 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps do not
    // call setEndTime twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_business_basic_info_open_time_start, "field 'startTxt' and method 'setOpenTime'");
    target.startTxt = Utils.castView(view, R.id.activity_business_basic_info_open_time_start, "field 'startTxt'", TextView.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpenTime();
      }
    });
    target.rebateEdit = Utils.findRequiredViewAsType(source, R.id.activity_business_basic_info_commission_edit, "field 'rebateEdit'", EditText.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.fragment_basic_info_customer_service_phone_edit, "field 'phoneEdit'", EditText.class);
    target.recommenderEdit = Utils.findRequiredViewAsType(source, R.id.fragment_basic_info_recommender_edit, "field 'recommenderEdit'", EditText.class);
    target.mBusinessBasicTimeRl = Utils.findRequiredViewAsType(source, R.id.business_basic_time_rl, "field 'mBusinessBasicTimeRl'", RelativeLayout.class);
    // The confirm button has no field on the activity, only a click handler, so the view is stored
    // here solely for unbind.
    view = Utils.findRequiredView(source, R.id.activity_business_basic_info_confirm_btn, "method 'goBusinessVerify'");
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBusinessVerify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local lets the null check and the field clears work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.endTxt = null;
    target.startTxt = null;
    target.rebateEdit = null;
    target.phoneEdit = null;
    target.recommenderEdit = null;
    target.mBusinessBasicTimeRl = null;

    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;

    this.target = null;
  }
}
