/*
 * Mirrors the activity base class for fragments: every helper loads an image into an ImageView
 * through GlideUtils, using the fragment's mContext from BaseFragment. Each shape (plain, circle,
 * rounded corners) takes a URL or a drawable resource id, optionally with a placeholder id.
 * Overloads that omit the placeholder either fill in a fixed drawable or call a shorter GlideUtils
 * overload, as noted on each. Since mContext comes from the base fragment, calls depend on it
 * being set when they run.
 */
package com.obvora.small.android.ui.base;

import android.widget.ImageView;

import com.obvora.small.android.R;
import com.obvora.small.android.util.glide.GlideUtils;
import com.lib.baseui.ui.fragment.BaseFragment;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public abstract class BaseLuckFragment<P extends IBaseMvpContract.IBaseMvpPresenter> extends BaseFragment<P> {

    /**
     * Delegates to the overload below with the loading drawable as its placeholder.
     */
    public void loadImage(String url, ImageView imageView) {
        loadImage(url, imageView, R.drawable.ic_online_service_loading);
    }

    public void loadImage(String url, ImageView imageView, int loadingResId) {
        GlideUtils.loadImage(mContext, url, imageView, loadingResId);
    }

    /**
     * Calls GlideUtils directly with the loading drawable rather than going through the overload
     * below.
     */
    public void loadImage(int localResurce, ImageView imageView) {
        GlideUtils.loadImage(mContext, localResurce, imageView, R.drawable.ic_online_service_loading);
    }

    public void loadImage(int localResurce, ImageView imageView, int loadingResId) {
        GlideUtils.loadImage(mContext, localResurce, imageView, loadingResId);
    }

    /**
     * The placeholder is left to the two-argument GlideUtils overload.
     */
    public void loadCircleImage(String url, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, url, imageView);
    }

    public void loadCircleImage(String url, ImageView imageView, int loadingResId) {
        GlideUtils.loadCircleImage(mContext, url, imageView, loadingResId);
    }

    /**
     * Falls back to the portrait drawable as placeholder, as the activity version does.
     */
    public void loadCircleImage(int localResurce, ImageView imageView) {
        GlideUtils.loadCircleImage(mContext, localResurce, imageView, R.drawable.ic_default_protrait);
    }

    public void loadCircleImage(int localResurce, ImageView imageView, int loadingResId) {
        GlideUtils.loadCircleImage(mContext, localResurce, imageView, loadingResId);
    }

    /**
     * Without a placeholder, the four-argument GlideUtils overload is used and the radius is
     * passed through as given.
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
