/*
 * Connects DiscountActivity's annotated view fields and its check-change handler to views found
 * under a root view. The constructor looks up each required view by id, assigns it to the target,
 * and gives both radio buttons a listener that forwards to onRadioButtonCheckChanged. unbind
 * undoes this: it nulls the fields, detaches both listeners and drops the target. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.obvora.small.android.ui.discount;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.obvora.small.android.R;

public class DiscountActivity_ViewBinding<T extends DiscountActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the amount-row radio button so unbind can remove its listener.
   */
  private View view2131296363;

  /**
   * Holds the discount radio button so unbind can remove its listener.
   */
  private View view2131296362;

  @UiThread
  public DiscountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_discount_recycler, "field 'recyclerView'", RecyclerView.class);
    target.mHintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'mHintTv'", TextView.class);
    target.mDiscountSwitchBtn = Utils.findRequiredViewAsType(source, R.id.discount_switch_btn, "field 'mDiscountSwitchBtn'", SwitchView.class);
    target.discountAdd = Utils.findRequiredViewAsType(source, R.id.discount_hint, "field 'discountAdd'", TextView.class);
    target.desTxt = Utils.findRequiredViewAsType(source, R.id.discount_des, "field 'desTxt'", TextView.class);
    target.hintLay = Utils.findRequiredView(source, R.id.discount_hint_lay, "field 'hintLay'");
    // Both radio buttons forward to the same handler, which uses the button's id to tell them
    // apart.
    view2131296363 = Utils.findRequiredView(source, R.id.activity_discount_off, "method 'onRadioButtonCheckChanged'");
    ((CompoundButton) view2131296363).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
    view2131296362 = Utils.findRequiredView(source, R.id.activity_discount_allowance, "method 'onRadioButtonCheckChanged'");
    ((CompoundButton) view2131296362).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioButtonCheckChanged(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind fails here instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.mHintTv = null;
    target.mDiscountSwitchBtn = null;
    target.discountAdd = null;
    target.desTxt = null;
    target.hintLay = null;

    ((CompoundButton) view2131296363).setOnCheckedChangeListener(null);
    view2131296363 = null;
    ((CompoundButton) view2131296362).setOnCheckedChangeListener(null);
    view2131296362 = null;

    this.target = null;
  }
}
