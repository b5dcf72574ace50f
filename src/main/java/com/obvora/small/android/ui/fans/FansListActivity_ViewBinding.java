/*
 * Binds the fans screen's two summary TextViews and its XRecyclerView from the content view into
 * FansListActivity, and clears those fields on unbind.
 */
package com.obvora.small.android.ui.fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FansListActivity_ViewBinding<T extends FansListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FansListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.today = Utils.findRequiredViewAsType(source, R.id.activity_fans_today, "field 'today'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.activity_fans_total, "field 'total'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_fans_recycler, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.today = null;
    target.total = null;
    target.recyclerView = null;

    this.target = null;
  }
}
