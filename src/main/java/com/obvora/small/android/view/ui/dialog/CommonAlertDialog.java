/*
 * Wraps an AlertDialog whose window gets a given layout id or view, an x and y offset, and a width
 * of 85% of the screen. Each constructor stores the offsets, builds and shows the dialog in
 * initDialog and only then sets the content, so the dialog is already visible once it is
 * constructed. show and dismiss act only when the showing state allows and swallow any exception.
 */
package com.obvora.small.android.view.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obvora.small.android.controller.activity.BaseApplication;

public class CommonAlertDialog {
    protected int x;
    protected int y;
    protected Window window;
    protected AlertDialog alertDialog;

    public CommonAlertDialog(Context context, int layout) {
        this(context, layout, 0, 0);
    }

    /**
     * x and y are set before initDialog because initDialog copies them into the window attributes.
     */
    public CommonAlertDialog(Context context, int layout, int _x, int _y) {
        x = _x;
        y = _y;

        initDialog(context);
        // The content is set after the dialog has been shown; AlertDialog installs its own layout
        // when first shown, which would replace an earlier content view.
        window.setContentView(layout);
    }

    public CommonAlertDialog(Context context, View contentView) {
        this(context, contentView, 0, 0);
    }

    public CommonAlertDialog(Context context, View contentView, int _x, int _y) {
        x = _x;
        y = _y;

        initDialog(context);
        window.setContentView(contentView);
    }

    public Window getWindow() {
        return window;
    }

    public void dismiss() {
        try {
            // Dismissing a dialog that is not showing is skipped, and any exception thrown while
            // dismissing is swallowed.
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception ex) {
        }
    }

    public void show() {
        try {
            // Since the constructor already showed the dialog, this does something only after a
            // dismiss.
            if (alertDialog != null && !alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (Exception ex) {
        }
    }

    public void initDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        alertDialog = builder.create();
        // Touches outside do not close the dialog unless setCanceledOnTouchOutside(true) is called
        // later.
        alertDialog.setCanceledOnTouchOutside(false);
        window = alertDialog.getWindow();
        // Showing here creates the dialog's content so that the caller's content view set
        // afterwards stays in place.
        alertDialog.show();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = x;
        lp.y = y;
        window.setAttributes(lp);

        // Measures the default display through the application context, not the dialog's context.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) BaseApplication.getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        // The width is cut toward zero, e.g. 1080 px gives 918 px, and the height wraps the
        // content.
        window.setLayout((int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        alertDialog.setCanceledOnTouchOutside(flag);
    }

    public void setCancelable(boolean flag) {
        alertDialog.setCancelable(flag);
    }
}
