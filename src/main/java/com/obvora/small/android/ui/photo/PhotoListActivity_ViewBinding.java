/*
 * Binds PhotoListActivity's annotated fields to views found under a source view and connects four
 * clickable views to its handler methods. It keeps those four views so that unbind can detach
 * their listeners and clear every bound field.
 */
package com.obvora.small.android.ui.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PhotoListActivity_ViewBinding<T extends PhotoListActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the click-wired views so unbind can remove their listeners. Each is paired
   * with one handler: edit, movePhoto, deletePhoto and backBtn.
   */
  private View view2131297233;

  private View view2131296861;

  private View view2131297016;

  private View view2131297232;

  @UiThread
  public PhotoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field or method in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_photo_recycler, "field 'recyclerView'", RecyclerView.class);
    // The edit view is both a field and a click target, so it is looked up once, then cast and
    // wired.
    View view = Utils.findRequiredView(source, R.id.view_album_title_edit, "field 'editTxt' and method 'edit'");
    target.editTxt = Utils.castView(view, R.id.view_album_title_edit, "field 'editTxt'", TextView.class);
    view2131297233 = view;
    // The debouncing listener turns rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.view_album_title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'moveBtn' and method 'movePhoto'");
    target.moveBtn = Utils.castView(view, R.id.left_btn, "field 'moveBtn'", Button.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.movePhoto();
      }
    });
    target.divider = Utils.findRequiredView(source, R.id.activity_photo_list_divider, "field 'divider'");
    target.bottomLay = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottomLay'");
    target.emptyLay = Utils.findRequiredView(source, R.id.empty_layout, "field 'emptyLay'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // right_btn and the back button have no field in the activity and are only click targets.
    view = Utils.findRequiredView(source, R.id.right_btn, "method 'deletePhoto'");
    view2131297016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_album_title_back_btn, "method 'backBtn'");
    view2131297232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtn();
      }
    });
  }

  /**
   * Clears every bound field and listener so the views no longer reference the activity. A second
   * call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.editTxt = null;
    target.title = null;
    target.moveBtn = null;
    target.divider = null;
    target.bottomLay = null;
    target.emptyLay = null;
    target.mRefreshLayout = null;

    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131297232.setOnClickListener(null);
    view2131297232 = null;

    this.target = null;
  }
}
