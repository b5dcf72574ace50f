/*
 * Connects BusinessIntroduceActivity's five view fields and two click handlers to views under a
 * source view, and undoes it on unbind. The picture image and the add view both trigger addImg,
 * and the delete button triggers deleteImg. Each of these three views is kept in a field so unbind
 * can detach its debounced listener, while the count and text views are only looked up and cast.
 * After unbind clears target, another unbind call throws IllegalStateException.
 */
package com.obvora.small.android.ui.business.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obvora.small.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BusinessIntroduceActivity_ViewBinding<T extends BusinessIntroduceActivity> implements Unbinder {
  protected T target;

  private View view2131297272;

  private View view2131297271;

  private View view2131297270;

  @UiThread
  public BusinessIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.amount = Utils.findRequiredViewAsType(source, R.id.activity_business_introduce_amount, "field 'amount'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_business_introduce_edit, "field 'editText'", EditText.class);
    // The image view is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.view_pic_with_del_img, "field 'roundedImageView' and method 'addImg'");
    target.roundedImageView = Utils.castView(view, R.id.view_pic_with_del_img, "field 'roundedImageView'", RoundedImageView.class);
    view2131297272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_pic_with_del_btn, "field 'delete' and method 'deleteImg'");
    // delete and addView are declared as plain View, so no cast is needed.
    target.delete = view;
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_photo_with_del_add, "field 'addView' and method 'addImg'");
    target.addView = view;
    view2131297270 = view;
    // Tapping the add placeholder or the image itself both open the photo dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.amount = null;
    target.editText = null;
    target.roundedImageView = null;
    target.delete = null;
    target.addView = null;

    // Removing the listeners stops these views from reaching the activity through the handlers
    // after unbind.
    view2131297272.setOnClickListener(null);
    view2131297272 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;

    this.target = null;
  }
}
