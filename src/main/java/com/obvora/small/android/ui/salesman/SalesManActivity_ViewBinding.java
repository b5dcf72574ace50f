/*
 * Connects SalesManActivity to its layout: it looks up five views by id and stores them in the
 * activity's fields. The avatar and QR-code images also get debouncing click listeners that call
 * goSalesmanInfo and goQCode. Those two views are kept in private fields so unbind can detach
 * their listeners. unbind clears every field it set, then clears target, so a second call throws.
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SalesManActivity_ViewBinding<T extends SalesManActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * Holds the avatar view so unbind can remove its listener.
   */
  private View view2131297277;

  /**
   * Holds the QR-code view for the same reason.
   */
  private View view2131297279;

  @UiThread
  public SalesManActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up once with findRequiredView, because the same view serves both a field and a click
    // handler; castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.view_salesman_img, "field 'iconImg' and method 'goSalesmanInfo'");
    target.iconImg = Utils.castView(view, R.id.view_salesman_img, "field 'iconImg'", ImageView.class);
    view2131297277 = view;
    // Debouncing drops a second tap that follows too quickly, so one tap cannot open the info
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSalesmanInfo();
      }
    });
    target.salesmanName = Utils.findRequiredViewAsType(source, R.id.view_salesman_name, "field 'salesmanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_salesman_q_code, "field 'salesmanQcode' and method 'goQCode'");
    target.salesmanQcode = Utils.castView(view, R.id.view_salesman_q_code, "field 'salesmanQcode'", ImageView.class);
    view2131297279 = view;
    // Opens QCodeImageActivity through goQCode, with the same debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goQCode();
      }
    });
    // The recycler and the empty layout get fields only; the activity itself attaches the
    // recycler's loading listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_sales_man_recycler, "field 'recyclerView'", XRecyclerView.class);
    target.emptyLay = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the cleared references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImg = null;
    target.salesmanName = null;
    target.salesmanQcode = null;
    target.recyclerView = null;
    target.emptyLay = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // into the activity.
    view2131297277.setOnClickListener(null);
    view2131297277 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;

    this.target = null;
  }
}
