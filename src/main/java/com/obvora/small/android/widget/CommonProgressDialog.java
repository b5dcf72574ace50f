/*
 * Wraps a CommonDialog built from the dialog_common_progress layout and offers chainable setters
 * for title, message and a progress bar. The bar starts hidden and is made visible the first time
 * setProgress runs. The title view is made visible whenever a title is set. Instances come from
 * create, since the constructor is protected.
 */
package com.obvora.small.android.widget;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.obvora.small.android.R;
import com.lib.baseui.dialog.CommonDialog;

public class CommonProgressDialog extends CommonDialog {

    /**
     * Java runs this initializer after the CommonDialog constructor and before this constructor's
     * body, so it reads the inherited mDialog and the body can then hide the bar.
     */
    ProgressBar progressBar = mDialog.getRootView().findViewById(R.id.progress);

    protected CommonProgressDialog(Context context) {
        super(context, R.layout.dialog_common_progress);
        progressBar.setVisibility(View.GONE);
    }

    public CommonProgressDialog setTitle(String title) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, title);
        return this;
    }

    public CommonProgressDialog setTitle(int stringId) {
        mDialog.setViewVisible(R.id.title_tv, View.VISIBLE);
        mDialog.setText(R.id.title_tv, stringId);
        return this;
    }


    public CommonProgressDialog setMessage(String message) {
        mDialog.setText(R.id.message_tv, message);
        return this;
    }

    public CommonProgressDialog setMessage(int stringId) {
        mDialog.setText(R.id.message_tv, stringId);
        return this;
    }

    public CommonProgressDialog setProgress(int max, int progress) {
        // Example: setProgress(100, 40) reveals the bar if it is not shown, sets its maximum to
        // 100 and fills it to 40.
        if (!progressBar.isShown()) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public static CommonProgressDialog create(Context context) {
        return new CommonProgressDialog(context);
    }

}
