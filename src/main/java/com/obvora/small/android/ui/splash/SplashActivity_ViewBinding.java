/*
 * Binds the splash activity's two views. The constructor looks up each id in the given root view
 * and writes the result into the activity's fields, and unbind clears those fields. A second
 * unbind call throws, because target has already been cleared.
 */
package com.obvora.small.android.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvora.small.android.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SplashActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, and
        // its message names the field.
        target.mSplashAdIv = Utils.findRequiredViewAsType(source, R.id.splash_ad_iv, "field 'mSplashAdIv'", ImageView.class);
        target.mSplashSkipTv = Utils.findRequiredViewAsType(source, R.id.splash_skip_tv, "field 'mSplashSkipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSplashAdIv = null;
        target.mSplashSkipTv = null;

        this.target = null;
    }
}
