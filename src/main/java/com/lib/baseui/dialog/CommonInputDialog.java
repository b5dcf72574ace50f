/*
 * Builds an input dialog from the layout dialog_common_input. create returns a new instance, and
 * setTitle and setMessageHint each change one view and return the same dialog, so the calls chain.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lib.baseui.R;

/**
 * 输入对话框: a title and the field input_et, which the button listeners read from the root view.
 */
public class CommonInputDialog extends CommonDialog {

    /**
     * Protected, so callers go through create; subclasses can still pass their own context.
     */
    protected CommonInputDialog(Context context) {
        super(context, R.layout.dialog_common_input);
    }

    public static CommonInputDialog create(Context context) {
        return new CommonInputDialog(context);
    }

    /**
     * Makes title_tv visible together with setting its text, so a dialog that never calls setTitle
     * keeps the visibility the layout gives it.
     */
    public CommonInputDialog setTitle(String title) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, title);
        return this;
    }

    public CommonInputDialog setMessageHint(String hint) {
        // The field is searched under the dialog's root view; if the layout has no input_et, the
        // hint is skipped instead of throwing.
        EditText input = mDialog.findViewById(mDialog.getRootView(), R.id.input_et);
        if (input != null) input.setHint(hint);
        return this;
    }
}
