/*
 * Assigns the ImageView with id activity_sales_man_avatar_img from the root view to
 * SalesManPhotoActivity.imageView and nulls it again on unbind.
 */
package com.obvora.small.android.ui.salesman;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

/**
 * Binds SalesManPhotoActivity's view. unbind() clears it and may run once.
 */
public class SalesManPhotoActivity_ViewBinding<T extends SalesManPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SalesManPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during construction if the layout lacks this id or the view is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_sales_man_avatar_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;

    this.target = null;
  }
}
