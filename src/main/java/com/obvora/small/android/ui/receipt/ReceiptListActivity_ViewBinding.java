/*
 * Butter Knife binding for ReceiptListActivity. The constructor resolves the recycler view, the
 * empty-state layout and its tip text into the activity's fields, throwing if any id is missing or
 * has the wrong type. unbind nulls those fields and refuses a second call.
 */
package com.obvora.small.android.ui.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ReceiptListActivity_ViewBinding<T extends ReceiptListActivity> implements Unbinder {

  protected T target;

  @UiThread public ReceiptListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xRecyclerView =
        Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'",
        LinearLayout.class);
    target.mEmptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'mEmptyTipTv'",
        TextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmptyTipTv = null;

    this.target = null;
  }
}
