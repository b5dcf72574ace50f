/*
 * Binds AlbumActivity's annotated fields and click handlers to views under source. It looks up the
 * refresh layout, recycler and edit label by id, and attaches debouncing click listeners that call
 * editAlbum and back. unbind reverses this by nulling the fields and detaching the listeners, and
 * the clickable views are kept in fields so they can be detached then.
 */
package com.obvora.small.android.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class AlbumActivity_ViewBinding<T extends AlbumActivity> implements Unbinder {
  protected T target;

  private View view2131297233;

  private View view2131297232;

  @UiThread
  public AlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_album_recycler, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the editTxt field and the editAlbum click, so the view must exist and
    // must be a TextView.
    view = Utils.findRequiredView(source, R.id.view_album_title_edit, "field 'editTxt' and method 'editAlbum'");
    target.editTxt = Utils.castView(view, R.id.view_album_title_edit, "field 'editTxt'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editAlbum();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_album_title_back_btn, "method 'back'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.recyclerView = null;
    target.editTxt = null;

    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;

    this.target = null;
  }
}
