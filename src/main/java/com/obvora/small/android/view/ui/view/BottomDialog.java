/*
 * A dialog with no title. Its content is set through initViewAutoHeight, which also turns the
 * window into a full-width sheet at the bottom of the screen.
 */
package com.obvora.small.android.view.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 从底部弹出、宽度铺满的对话框
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // The window feature must be requested before any content is set, so it is done in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 设置内容，高度随内容
     */
    public void initViewAutoHeight(View view) {
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        // A transparent background lets the content view's own background show without the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A tap outside the sheet dismisses it.
        setCanceledOnTouchOutside(true);
    }
}
