/*
 * Builds a tip dialog from dialog_common_tip. create returns a new instance, and setTitle and
 * setMessage fill title_tv and message_tv, each returning the dialog so calls chain.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.view.View;

import com.lib.baseui.R;

/**
 * 提示对话框: an optional title and a message above CommonDialog's buttons.
 */
public class CommonTipDialog extends CommonDialog {

    protected CommonTipDialog(Context context) {
        super(context, R.layout.dialog_common_tip);
    }

    public static CommonTipDialog create(Context context) {
        return new CommonTipDialog(context);
    }

    /**
     * The title view is made visible only here, so without this call title_tv keeps the layout's
     * visibility.
     */
    public CommonTipDialog setTitle(String title) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, title);
        return this;
    }

    /**
     * Unlike setTitle, this leaves message_tv's visibility as the layout sets it.
     */
    public CommonTipDialog setMessage(String message) {
        mDialog.setText(R.id.message_tv, message);
        return this;
    }
}
