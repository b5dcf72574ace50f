/*
 * Builds and shows a full-width dialog anchored to the bottom of the screen. Its content is a
 * vertical stack of the shared top bar over whatever the subclass returns from createContent.
 * getDialog returns null until show has run, and each call to show builds a new content view and a
 * new dialog. Cancel only closes the dialog. Confirm closes it and then has the subclass read its
 * widgets in onConfirm.
 */
package com.lib.pickview.org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lib.pickview.R;

/**
 * A bottom dialog: the top bar (pickerview_topbar_default: btn_cancel, btn_confirm, tv_title) over the
 * picker's content; confirm calls onConfirm and closes.
 */
abstract class BasePicker {

    protected final Context mContext;
    private Dialog mDialog;

    BasePicker(Context context) {
        mContext = context;
    }

    protected abstract View createContent();

    protected abstract void onConfirm();

    public Dialog getDialog() {
        return mDialog;
    }

    public void show() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        View topBar = LayoutInflater.from(mContext).inflate(R.layout.pickerview_topbar_default, root, false);
        root.addView(topBar);
        // createContent runs here, during show, so subclasses create their widgets only at this
        // point, and fields they set in it stay null before the first show.
        root.addView(createContent());
        mDialog = new Dialog(mContext, R.style.dialog_pickerview);
        mDialog.setContentView(root);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topBar.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        topBar.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                onConfirm();
            }
        });
        mDialog.show();
    }
}
