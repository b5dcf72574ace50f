/*
 * Centered dialog whose layout, theme, cancel behavior and size are collected by Builder and
 * applied in onCreate when the dialog is first shown. The Builder inflates the layout once, so
 * every dialog built from the same Builder shares that one view; getScheduleTV searches that view
 * for its first TextView so callers can update the progress text.
 */
package com.obvora.small.android.controller.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * 上传进度对话框：布局由 Builder 指定，getScheduleTV 为布局中用来显示进度文字的 TextView（第一个 TextView）
 */
public class ProgressDialog extends Dialog {
    private final View view;
    private final boolean cancelTouchout;
    private final int width;
    private final int height;

    ProgressDialog(Builder builder) {
        super(builder.context, builder.resStyle);
        view = builder.view;
        cancelTouchout = builder.cancelTouchout;
        width = builder.width;
        height = builder.height;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (view.getParent() instanceof ViewGroup) {
            // 同一个 Builder 多次 build 时布局只有一份
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
        setCanceledOnTouchOutside(cancelTouchout);
        // One flag drives both outside-touch and back-button cancelling, so a dialog built with
        // false can be closed only by code.
        setCancelable(cancelTouchout);
        Window win = getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        // WRAP_CONTENT unless widthdp or heightdp converted a dp value to pixels.
        lp.width = width;
        lp.height = height;
        win.setAttributes(lp);
    }

    public TextView getScheduleTV() {
        return findTextView(view);
    }

    /**
     * Depth-first, pre-order search: the view itself is returned if it is a TextView, otherwise
     * children are searched in order and the first hit wins; null when the tree holds none.
     */
    private static TextView findTextView(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView tv = findTextView(((ViewGroup) v).getChildAt(i));
                if (tv != null) {
                    return tv;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private final Context context;
        /**
         * Package-private so CustomerDialog.Builder can reach the inflated layout; null until
         * view(int) is called, and build needs it set.
         */
        View view;
        private int resStyle;
        private boolean cancelTouchout;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            view = LayoutInflater.from(context).inflate(resView, null);
            return this;
        }

        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        public Builder cancelTouchout(boolean val) {
            cancelTouchout = val;
            return this;
        }

        public Builder widthdp(int val) {
            width = dp(val);
            return this;
        }

        public Builder heightdp(int val) {
            height = dp(val);
            return this;
        }

        private int dp(int val) {
            // Rounds dp to pixels: 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, cast to 23.
            return (int) (val * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public ProgressDialog build() {
            return new ProgressDialog(this);
        }
    }
}
