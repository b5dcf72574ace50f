/*
 * Builds a tip dialog with up to two buttons on top of BaseDialog: a shared frame layout is
 * inflated first, and the caller's layout is added into its body. The button setters set text and
 * click callbacks and count how many buttons are in use. show then chooses visibility and
 * backgrounds from that count before showing the dialog. Button clicks only call the caller's
 * listener, which must dismiss the dialog itself.
 */
package com.lib.baseui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lib.baseui.R;
import com.lib.utils.res.ResHelper;

/**
 * 公共Dialog
 */
public class CommonDialog {
    protected BaseDialog mDialog;

    // 显示的button数量
    protected int mShowButtonCount = 0;
    /**
     * Each flag allows only one increment of the count, so setting the same button again leaves
     * the count at 1 or 2.
     */
    protected boolean mIsShowLeftBtn = false;
    protected boolean mIsShowRightBtn = false;

    protected CommonDialog(Context context,int layoutId){
        // The frame layout is fixed; layoutId only decides what goes inside body_ll, which must be
        // a LinearLayout for the cast to work.
        mDialog = BaseDialog.createDialog(context,R.layout.dialog_common);

        LinearLayout bodyLayout = (LinearLayout)mDialog.getRootView().findViewById(R.id.body_ll);
        // Inflated without a parent and added with no params, so it takes body_ll's default layout
        // params.
        View contentView = LayoutInflater.from(context).inflate(layoutId,null);
        bodyLayout.addView(contentView);
    }

    public static CommonDialog create(Context context, int layoutId) {
        return new CommonDialog(context,layoutId);
    }

    public CommonDialog setLeftButton(String text, BaseDialog.OnDialogClickListener listener){
        if(!mIsShowLeftBtn) {
            mIsShowLeftBtn = true;
            mShowButtonCount++;
        }

        mDialog.setText(R.id.left_btn,text);
        mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one the click does nothing and the dialog
                // stays open.
                if(listener != null)
                    listener.onDialogClick(mDialog.getDialog(),mDialog.getRootView(),0);
            }
        });

        return this;
    }

    public CommonDialog setLeftButton(int textId, BaseDialog.OnDialogClickListener listener){
        if(!mIsShowLeftBtn) {
            mIsShowLeftBtn = true;
            mShowButtonCount++;
        }

        mDialog.setText(R.id.left_btn,textId);
        mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onDialogClick(mDialog.getDialog(),mDialog.getRootView(), 0);
            }
        });

        return this;
    }

    public CommonDialog setRightButton(String text, BaseDialog.OnDialogClickListener listener){
        // With no left button yet, the right call fills the left slot instead. For example,
        // create(...).setRightButton("OK", l) gives a count of 1, a lone left button reading OK,
        // and index 0 in the callback.
        if(!mIsShowLeftBtn)
            setLeftButton(text,listener);
        else {
            if (!mIsShowRightBtn) {
                mIsShowRightBtn = true;
                mShowButtonCount++;
            }

            mDialog.setText(R.id.right_btn, text);
            mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 1);
                }
            });
        }
        return this;
    }

    public CommonDialog setRightButton(int textId, final BaseDialog.OnDialogClickListener listener){
        if(!mIsShowLeftBtn)
            setLeftButton(textId,listener);
        else {
            if (!mIsShowRightBtn) {
                mIsShowRightBtn = true;
                mShowButtonCount++;
            }

            mDialog.setText(R.id.right_btn, textId);
            mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onDialogClick(mDialog.getDialog(), mDialog.getRootView(), 1);
                }
            });
        }
        return this;
    }

    public CommonDialog setLeftButtonTextColor(int colorId){
        // The color is obtained from ResHelper using colorId and is applied only if the button is
        // found.
        Button leftButton = (Button)mDialog.findViewById(mDialog.getRootView(), R.id.left_btn);
        if(leftButton != null){
            leftButton.setTextColor(ResHelper.getInstance().getColor(colorId));
        }
        return this;
    }

    public CommonDialog setRightButtonTextColor(int colorId){
        Button rightButton = (Button)mDialog.findViewById(mDialog.getRootView(), R.id.right_btn);
        if(rightButton != null){
            rightButton.setTextColor(ResHelper.getInstance().getColor(colorId));
        }
        return this;
    }

    //显示对话框
    public CommonDialog show(Activity activity){
        // 根据按钮数量设置底部按钮
        if(mShowButtonCount == 0){
            // With no buttons set, both frame buttons just dismiss the dialog and keep the
            // layout's own text, visibility and background.
            mDialog.setOnClickListener(R.id.right_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });

            mDialog.setOnClickListener(R.id.left_btn, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }
        else if(mShowButtonCount == 1){
            // With one button, the divider and the right button are hidden, so the left button
            // takes the whole row with the single-button background.
            mDialog.setViewVisible(R.id.btn_line_iv, View.GONE);
            mDialog.setViewVisible(R.id.right_btn,View.GONE);

            mDialog.setBackground(R.id.left_btn,R.drawable.common_tip_dialog_bottom_btn_selector);
        }
        else{
            // With two buttons, both are made visible again, which undoes a hide from an earlier
            // show of this instance, and each side gets its own background.
            mDialog.setViewVisible(R.id.btn_line_iv, View.VISIBLE);
            mDialog.setViewVisible(R.id.right_btn,View.VISIBLE);

            mDialog.setBackground(R.id.left_btn,R.drawable.common_tip_dialog_left_btn_selector);
            mDialog.setBackground(R.id.right_btn,R.drawable.common_tip_dialog_right_btn_selector);
        }

        // A null activity makes this call do nothing, but the visibility changes above have
        // already been applied.
        mDialog.show(activity);
        return CommonDialog.this;
    }

    public CommonDialog setCancelable(boolean cancelable){
        // Passes straight to DialogFragment.setCancelable, which controls dismissal by the back
        // button and by touching outside the dialog.
        mDialog.setCancelable(cancelable);
        return this;
    }

    // 隐藏按钮
    public CommonDialog hideAllBtn(boolean isHide){
         // Only true has any effect; false does not bring back buttons hidden by an earlier true
         // call.
         if(isHide){
             mDialog.setViewVisible(R.id.bottom_layout,View.GONE);
             mDialog.setViewVisible(R.id.bottom_line,View.GONE);
        }
        return this;
    }

    /**
     * Gives access to the BaseDialog for settings this class does not wrap, such as setBottom.
     */
    public BaseDialog getDialog() {
        return mDialog;
    }
}
