/*
 * A fluent builder. getInstance returns a fresh object each time, and the option methods record a
 * setting and return it. Options default to bottom, cancelable, full width and animated. show
 * inflates the layout, applies the theme, cancel rules, gravity, width and animation to the
 * window, passes the view and dialog to the listener, then shows and returns the dialog.
 */
package ent.oneweone.cn.update;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog on a caller's layout: at the bottom or centred, cancelable or not, full width or sized to its content, animated or not. */
public class BaseBottomDialogII {

    private boolean bottom = true;
    private boolean noCancel;
    private boolean adjust;
    private boolean hasAnim = true;
    private DealListener listener;

    public interface DealListener {
        void onDeal(View view, Dialog dialog);
    }

    public static BaseBottomDialogII getInstance() {
        return new BaseBottomDialogII();
    }

    public BaseBottomDialogII asBottom(boolean bottom) {
        this.bottom = bottom;
        return this;
    }

    public BaseBottomDialogII asNoCancel(boolean noCancel) {
        this.noCancel = noCancel;
        return this;
    }

    public BaseBottomDialogII asAdjust(boolean adjust) {
        this.adjust = adjust;
        return this;
    }

    public BaseBottomDialogII setHasAnim(boolean hasAnim) {
        this.hasAnim = hasAnim;
        return this;
    }

    public BaseBottomDialogII setListener(DealListener listener) {
        this.listener = listener;
        return this;
    }

    public Dialog show(Context context, int layoutRes) {
        Dialog dialog = new Dialog(context, bottom ? R.style.MyDialogStyleBottom2 : R.style.dialog_custom);
        // The layout is inflated without a parent, so the layout params of its root are not
        // applied; the window size set below decides instead.
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        dialog.setContentView(view);
        // One flag rules both the back key and taps outside.
        dialog.setCancelable(!noCancel);
        dialog.setCanceledOnTouchOutside(!noCancel);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
            // adjust gives 4/5 of the screen width, e.g. 864 px on a 1080 px screen; otherwise the
            // dialog spans the full width. Height always follows the content.
            window.setLayout(adjust ? context.getResources().getDisplayMetrics().widthPixels * 4 / 5 : ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (hasAnim) {
                window.setWindowAnimations(R.style.AnimBottom);
            }
        }
        if (listener != null) {
            // Called before show, so the caller can fill views and attach clicks that dismiss the
            // dialog.
            listener.onDeal(view, dialog);
        }
        dialog.show();
        return dialog;
    }
}
