/*
 * Wraps an inflated layout in a DialogFragment. createDialog inflates the view and builds a view
 * holder over it, and the chainable setters fill views through that holder. The placement flags
 * are only stored, and onCreateView copies them into the window attributes, so setBottom,
 * setFillHorizontal and setAnimationResId must come before show.
 */
package com.lib.baseui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lib.baseui.R;
import com.lib.baseui.ui.view.IViewHolderWrap;

/**
 * 统一对话框
 */
public class BaseDialog extends DialogFragment implements IViewHolderWrap<BaseDialog> {

    private static final String TAG = "BaseDialog";

    /**
     * The same view object is returned every time the fragment creates its view; null marks an
     * instance not built by createDialog.
     */
    private View mRootView = null;

    /**
     * Every view setter below calls this holder, so those setters need an instance made by
     * createDialog.
     */
    private BaseDialogViewHodler<BaseDialog> mViewHolder = null;

    // 是否底部显示
    private boolean mIsBottom = false;
    // 是否水平填充
    private boolean mIsFillHorizontal = false;
    // 动画的resID
    private int mAnimationResId = 0;

    /**
     * createDialog builds the instances that are shown, so their root view and view holder exist
     * before any setter or show call. The system also builds one when it restores a shown dialog;
     * that one has no root view and closes itself.
     */
    public BaseDialog() {
    }

    /**
     * 创建dialog
     * @param layoutId  对话框的内容布局
     */
    public static BaseDialog createDialog(Context context, int layoutId) {
        return createDialog(context, layoutId , com.lib.baseui.R.style.DialogTheme_NoTitle);
    }

    /**
     * 创建dialog
     * @param layoutId  对话框的内容布局
     * @param styleId style 复写window属性
     */
    public static BaseDialog createDialog(Context context, int layoutId,int styleId) {
        // Non-positive ids are rejected before anything is inflated, since zero is never a valid
        // resource id.
        if(layoutId <= 0)
            throw new RuntimeException("the layoutId must be not null");

        BaseDialog dialog = new BaseDialog();
        dialog.initDialogView(context, layoutId);
        dialog.setStyle(styleId, styleId);
        return dialog;
    }

    private void initDialogView(Context context, int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent so the dialog can host it later; root layout attributes that
        // need a parent are not applied here.
        mRootView = inflater.inflate(layoutId, null);

        // The holder gets the application context, not the caller's.
        mViewHolder = new BaseDialogViewHodler<BaseDialog>(context.getApplicationContext(), mRootView, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A restored instance lands here: turning off showsDialog keeps the fragment from showing
        // a dialog around the missing view, and dismissAllowingStateLoss removes it even after
        // state has been saved.
        if (mRootView == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        // getDialog() is already set here, because a fragment that shows a dialog creates the
        // dialog before its view.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom replaces any gravity from the theme, while fill-horizontal is OR-ed in. Both
        // flags give BOTTOM|FILL_HORIZONTAL, and fill alone keeps the theme's gravity plus
        // horizontal fill.
        if (mIsBottom) {
            lp.gravity = Gravity.BOTTOM;
        }
        if (mIsFillHorizontal) {
            lp.gravity |= Gravity.FILL_HORIZONTAL;
        }
        // Zero keeps the theme's window animation.
        if (mAnimationResId != 0) {
            lp.windowAnimations = mAnimationResId;
        }
        window.setAttributes(lp);

        // The same root view is reused, so after an earlier showing it may still hang from the old
        // container. Adding a view that already has a parent throws, which is why it is detached
        // first.
        if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }

    public View getRootView(){
        return mRootView;
    }

    //外部调用show
    public void show(Activity activity){
        // A null activity is ignored and nothing is shown.
        if (activity == null){
            return;
        }
        show(activity.getFragmentManager(),TAG);
    }

    @Override
    public <V extends View> V  findViewById(View rootView,int id) {
        // Each setter below forwards to the view holder and returns this, so calls can be chained
        // before show.
        return mViewHolder.findViewById(rootView, id);
    }

    @Override
    public BaseDialog setText(int viewId, int resId) {
        mViewHolder.setText(viewId,resId);
        return this;
    }

    @Override
    public BaseDialog setText(int viewId, String text) {
        mViewHolder.setText(viewId,text);
        return this;
    }

    @Override
    public BaseDialog setOnClickListener(int id, View.OnClickListener onClickListener) {
        mViewHolder.setOnClickListener(id,onClickListener);
        return this;
    }

    @Override
    public BaseDialog setBackground(int viewId, int drawableId) {
        mViewHolder.setBackground(viewId,drawableId);
        return this;
    }

    @Override
    public BaseDialog setBackground(int viewId, Drawable background) {
        mViewHolder.setBackground(viewId,background);
        return this;
    }

    @Override
    public BaseDialog setImageResource(int viewId, int imageResId) {
        mViewHolder.setImageResource(viewId,imageResId);
        return this;
    }

    @Override
    public BaseDialog setImageBitmap(int viewId, Bitmap bitmap) {
        mViewHolder.setImageBitmap(viewId,bitmap);
        return this;
    }

    @Override
    public BaseDialog setImageDrawable(int viewId, Drawable drawable) {
        mViewHolder.setImageDrawable(viewId,drawable);
        return this;
    }

    @Override
    public BaseDialog setImageWithUrl(int viewId, String url) {
        mViewHolder.setImageWithUrl(viewId,url);
        return this;
    }

    @Override
    public BaseDialog setViewVisible(int id,int visibility) {
        mViewHolder.setViewVisible(id,visibility);
        return this;
    }

    /**
     * 设置底部显示
     */
    public BaseDialog setBottom(boolean bottom) {
        mIsBottom = bottom;
        return this;
    }

    /**
     * 设置水平填充
     */
    public BaseDialog setFillHorizontal(boolean fill){
        mIsFillHorizontal = fill;
        return this;
    }

    /**
     * 自定义动画
     */
    public void setAnimationResId(int resId){
        // Unlike the other setters this one returns nothing, so it ends a chain.
        mAnimationResId = resId;
    }

    /**
     * CommonDialog passes 0 for its left button and 1 for its right.
     */
    public interface OnDialogClickListener{
        void onDialogClick(Dialog dialog,View rootView,int buttonIndex);
    }
}
