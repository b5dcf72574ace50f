/*
 * Gives activities built on the MVP base activity a set of image-loading helpers, each passing the
 * activity's mContext and its arguments to GlideUtils. Plain, circular and rounded-corner variants
 * each accept either a URL string or a local drawable resource id, with or without a placeholder
 * resource. Where no placeholder is passed, the plain overloads supply ic_online_service_loading
 * and the circular resource-id overload supplies ic_default_protrait. The URL circular overload
 * and both rounded overloads without a placeholder call a shorter GlideUtils overload instead.
 */
package com.obvora.small.android.ui.base;

import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.util.glide.GlideUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public abstract class BaseLuckActivity<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseActivity<P> {

    /**
     * Goes through the three-argument overload, so both URL paths reach GlideUtils through one
     * call.
     */
    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, R.drawable.ic_online_service_loading);
    }

    public void loadImage(String url, ImageView imageView, int loadingResId) {
        GlideUtils.loadImage(mContext, url, imageView, loadingResId);
    }

    public void loadImage(int localResurce, ImageView imageView) {
        GlideUtils.loadImage(mContext, localResurce, imageView, R.drawable.ic_online_service_loading);
    }

    public void loadImage(int localResurce, ImageView imageView, int loadingResId) {
        GlideUtils.loadImage(mContext, localResurce, imageView, loadingResId);
    }

    /**
     * No placeholder is passed here, so the shorter GlideUtils overload picks the placeholder,
     * unlike the resource-id variant below.
     */
    public void loadCircleImage(String url, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, url, imageView);
    }

    public void loadCircleImage(String url, ImageView imageView, int loadingResId) {
        GlideUtils.loadCircleImage(mContext, url, imageView, loadingResId);
    }

    /**
     * The default placeholder here is the portrait drawable, not the loading drawable used by the
     * plain overloads.
     */
    public void loadCircleImage(int localResurce, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, localResurce, imageView, R.drawable.ic_default_protrait);
    }

    public void loadCircleImage(int localResurce, ImageView imageView, int loadingResId) {
        GlideUtils.loadCircleImage(mContext, localResurce, imageView, loadingResId);
    }

    /**
     * borderRadius is handed on unchanged, so its unit is whatever GlideUtils expects.
     */
    public void loadRoundImage(String url, ImageView imageView, int borderRadius) {
        GlideUtils.loadRoundImage(mContext, url, imageView, borderRadius);
    }

    public void loadRoundImage(String url, ImageView imageView, int borderRadius, int loadingResId) {
        GlideUtils.loadRoundImage(mContext, url, imageView, borderRadius, loadingResId);
    }

    public void loadRoundImage(int localResurce, ImageView imageView, int borderRadius) {
        GlideUtils.loadRoundImage(mContext, localResurce, imageView, borderRadius);
    }

    public void loadRoundImage(int localResurce, ImageView imageView, int borderRadius, int loadingResId) {
        GlideUtils.loadRoundImage(mContext, localResurce, imageView, borderRadius, loadingResId);
    }
}
