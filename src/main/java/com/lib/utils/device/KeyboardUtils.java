package com.lib.utils.device;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeyboardUtils {

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the keyboard for whatever view has the focus. */
    public static void showIMM(Context context) {
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        // showSoftInput only works for the view the input method already serves; in onCreate the
        // window has no input focus yet, so the toggle still opens the keyboard there.
        if (focus != null && imm(context).isActive(focus)) {
            imm(context).showSoftInput(focus, InputMethodManager.SHOW_FORCED);
        } else {
            imm(context).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public static void hideIMM(Context context, EditText editText) {
        if (editText != null) {
            imm(context).hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void hideInputForce(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            imm(activity).hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Focuses the code field and opens the keyboard for it. */
    public static void openKeybord1(EditText editText, Context context, View codeView) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        imm(context).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
