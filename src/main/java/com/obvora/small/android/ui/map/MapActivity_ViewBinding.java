/*
 * Assigns MapActivity's three view fields from the inflated view by id, failing at bind time if
 * any view is missing or of the wrong type. unbind nulls those fields and the target reference.
 */
package com.obvora.small.android.ui.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.obvora.small.android.R;

public class MapActivity_ViewBinding<T extends MapActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MapActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.searchKeyInput = Utils.findRequiredViewAsType(source, R.id.map_search_input, "field 'searchKeyInput'", EditText.class);
    target.mMapSerarchTipRv = Utils.findRequiredViewAsType(source, R.id.map_search_tip_rv, "field 'mMapSerarchTipRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.searchKeyInput = null;
    target.mMapSerarchTipRv = null;

    this.target = null;
  }
}
