/*
 * Builds a CommonDialog whose body is the icon-tip layout, kept at the default gravity rather than
 * the bottom, with a custom window animation. The icon and message setters are chainable, while
 * buttons and show come from CommonDialog.
 */
package com.lib.baseui.dialog;

import android.content.Context;
import android.view.View;

import com.lib.baseui.R;

/**
 * 多内容公共对话框
 */
public class CommonIconTipDialog extends CommonDialog {

    protected CommonIconTipDialog(Context context) {
        super(context,R.layout.dialog_common_icon_tip);

        mDialog.setBottom(false);
        mDialog.setAnimationResId(R.style.pic_gallery_dialog_animstyle);
    }

    public CommonIconTipDialog setIcon(int iconResId){
        // The icon view is made visible only here, so a dialog that never calls setIcon keeps the
        // layout's own visibility for it.
        mDialog.setViewVisible(R.id.message_tip_iv,View.VISIBLE);
        mDialog.setImageResource(R.id.message_tip_iv,iconResId);
        return this;
    }

    public CommonIconTipDialog setMessage(String message){
        mDialog.setText(R.id.message_tv,message);
        return this;
    }

    public CommonIconTipDialog setMessage(int messageResId){
        mDialog.setText(R.id.message_tv,messageResId);
        return this;
    }

    public static CommonIconTipDialog create(Context context) {
        return new CommonIconTipDialog(context);
    }
}
