/*
 * Base for the app's pop-up dialogs. A subclass builds its content view in initView, and
 * onCreateDialog places that view in an AlertDialog sized to 85% of the screen width. Cancel and
 * confirm listeners are stored through chainable setters for subclasses to invoke. show and
 * dismiss are wrapped so that exceptions from the fragment framework are printed instead of
 * thrown.
 */
package com.obvora.small.android.library.pager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;

import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;

/**
 * App统一的弹出对话框基类
 */
public abstract class BaseAlertDialogFragment extends DialogFragment implements View.OnClickListener {

    protected Window window;
    /**
     * The subclass must assign this, normally in initView, before the dialog is created, because
     * onCreateDialog sets it as the window content.
     */
    protected View view;
    protected AlertDialog alertDialog;
    protected DialogCancelListener dialogCancelListener;
    protected BaseActivity baseActivity;
    protected DialogConfirmListener dialogConfirmListener;

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built only once per instance, and later calls return the same AlertDialog.
        // It is shown first, and setLayout and setContentView are then applied to its window.
        if (alertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            alertDialog = builder.create();
            window = alertDialog.getWindow();
            alertDialog.show();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setAttributes(lp);
            // 获取屏幕尺寸
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(
                    Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            // Example: a screen 1080 pixels wide gives (int)(1080 * 0.85) = 918 pixels of width,
            // while the height wraps the content.
            window.setLayout((int) (width * 0.85), LayoutParams.WRAP_CONTENT);
            window.setContentView(view);
        }
        return alertDialog;
    }

    public abstract void initView(BaseActivity baseActivity);

    /**
     * Empty here; subclasses override it to handle clicks on the views they register with this
     * listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // If the fragment is already attached, the existing dialog is shown again rather than
            // adding the fragment a second time through the manager.
            if (isAdded()) {
                if (!this.getDialog().isShowing()) {
                    getDialog().show();
                }
            } else {
                super.show(manager, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dialog取消Alert
     */
    public interface DialogCancelListener {
        void onCancel();
    }

    public DialogCancelListener getDialogCancelListener() {
        return dialogCancelListener;
    }

    public BaseAlertDialogFragment setDialogCancelListener(DialogCancelListener dialogCancelListener) {
        this.dialogCancelListener = dialogCancelListener;
        return this;
    }

    /**
     * dialog确认Alert
     */
    public interface DialogConfirmListener {
        void onConfirm();
    }

    public DialogConfirmListener getDialogConfirmListener() {
        return dialogConfirmListener;
    }

    public BaseAlertDialogFragment setDialogConfirmListener(DialogConfirmListener dialogConfirmListener) {
        this.dialogConfirmListener = dialogConfirmListener;
        return this;
    }

}
