/*
 * Binds the five views of one payee row to a PayeeManagerAdapter.ViewHoler: the two status buttons
 * and the name, income and time text views, each found by id in the row view. unbind clears all
 * five fields and then the target, so calling it twice throws IllegalStateException.
 */
package com.obvora.small.android.ui.main.center.payee.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class PayeeManagerAdapter$ViewHoler_ViewBinding<T extends PayeeManagerAdapter.ViewHoler> implements Unbinder {
  protected T target;

  @UiThread
  public PayeeManagerAdapter$ViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, so the row layout must contain both buttons even
    // though the adapter shows only one of them.
    target.workingBtn = Utils.findRequiredViewAsType(source, R.id.fragment_payee_list_working_btn, "field 'workingBtn'", Button.class);
    target.quitBtn = Utils.findRequiredViewAsType(source, R.id.fragment_payee_list_quit_btn, "field 'quitBtn'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_payee_list_name, "field 'name'", TextView.class);
    target.income = Utils.findRequiredViewAsType(source, R.id.item_payee_list_income, "field 'income'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_payee_list_time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.workingBtn = null;
    target.quitBtn = null;
    target.name = null;
    target.income = null;
    target.time = null;

    this.target = null;
  }
}
