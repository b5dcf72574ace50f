/*
 * Builds a bottom-positioned confirmation dialog for deleting an album from the dialog_album_del
 * layout, with a fixed title, a fixed message and a checkbox. Create it with create() and then
 * call show(activity). The left button only dismisses the dialog. The right button passes the
 * checkbox's state to the listener, if one was given, and then dismisses. Both buttons close the
 * dialog.
 */
package com.obvora.small.android.ui.photo.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.obvora.small.android.R;
import com.lib.baseui.dialog.BaseDialog;

public class DelDialog {

    protected BaseDialog mDialog;

    public static DelDialog create(Context context, OnConfirmListener listener) {
        return new DelDialog(context, listener);
    }

    private OnConfirmListener listener;

    CheckBox checkBox;

    protected DelDialog(Context context, OnConfirmListener listener) {
        mDialog = BaseDialog.createDialog(context, R.layout.dialog_album_del);
        this.listener = listener;
        mDialog.setText(R.id.title_tv, "删除相册");
        mDialog.setText(R.id.message_tv, "确认删除相册吗，一旦删除，就同时删除相册内的全部照片");
        mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // A minimum width far above common screen widths makes the root view take all the width
        // its container allows.
        mDialog.getRootView().setMinimumWidth(10000);
        // Looked up once here; the right button's handler reads its state at click time, not when
        // the dialog is built.
        checkBox = (CheckBox) mDialog.findViewById(mDialog.getRootView(),R.id.item_album_del_check);
        mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener is allowed; the dialog still closes.
                if (DelDialog.this.listener != null) {
                    // Passes checkBox's current state.
                    DelDialog.this.listener.onConfirm(checkBox.isChecked());
                }
                mDialog.dismiss();
            }
        });
        mDialog.setBottom(true);
    }

    public DelDialog show(Activity activity) {
        mDialog.show(activity);
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm(boolean checkBox);
    }
}
