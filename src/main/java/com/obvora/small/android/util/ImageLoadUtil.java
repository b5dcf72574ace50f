/*
 * Wraps Glide to load an image from a URL into an ImageView. Each method builds a RequestOptions
 * with placeholder and error drawables, then starts an asynchronous load tied to the Context's
 * lifecycle. The three URL methods above loadUrlImageFile do nothing when the Context is null and
 * swallow any exception thrown while starting the request; loadUrlImageFile has neither guard, so
 * the Context must be non-null and failures reach the caller.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

public class ImageLoadUtil {
    public static Bitmap mbitmap;

    /**
     * The caller supplies the error drawable; the placeholder is fixed at resource id 0.
     */
    public static void loadLogoUrlImage(Context mContext, String url, final ImageView imageView, int loadErrorImageId) {
        if (mContext != null) {
            try {
                RequestOptions options = new RequestOptions();
                int preLoadImageId = 0;
                options
                        .error(loadErrorImageId)//如果加载失败了，加载错误的图片
                        .placeholder(preLoadImageId)
                        .centerCrop()//centerCrop裁剪，android:scaleType="centerCrop"
                        .dontAnimate();////不显示动画效果
                // thumbnail(0.1f) runs a copy at a tenth of the target size alongside the full
                // request, so a low-resolution preview can appear first; centerCrop fills the view
                // and crops the overflow.
                Glide.with(mContext).load(url).apply(options).thumbnail(0.1f).into(imageView);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Same request as the overload above, with the error drawable also set to resource id 0.
     */
    public static void loadLogoUrlImage(Context mContext, String url, final ImageView imageView) {
        if (mContext != null) {
            try {
                RequestOptions options = new RequestOptions();
                int preLoadImageId = 0;
                int loadErrorImageId = 0;
                options
                        .error(loadErrorImageId)//如果加载失败了，加载错误的图片
                        .placeholder(preLoadImageId)
                        .centerCrop()//centerCrop裁剪，android:scaleType="centerCrop"
                        .dontAnimate();////不显示动画效果
                Glide.with(mContext).load(url).apply(options).thumbnail(0.1f).into(imageView);
            } catch (Exception e) {
            }
        }
    }
    /**
     * 加载网络图片到imageview中去
     * @param mContext 上下文
     * @param url  网络图片的链接
     * @param imageView    展示图片的视图iamgeview
     */
    public static void loadUrlImage(Context mContext, String url, final ImageView imageView) {
        if (mContext != null) {
            try {
                // The load starts only on the main thread; from any other thread the call returns
                // without doing anything.
                if (Util.isOnMainThread()) {
                    RequestOptions options = new RequestOptions();
                    int preLoadImageId = 0;
                    int loadErrorImageId = 0;
                    // SIZE_ORIGINAL decodes at the image's own pixel size instead of the view's
                    // size.
                    options
                            .error(loadErrorImageId)//如果加载失败了，加载错误的图片
                            .placeholder(preLoadImageId)
                            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .dontTransform()//不在内存和硬盘中转换url对应的图片
                            .centerCrop()//centerCrop裁剪，android:scaleType="centerCrop"
                            .dontAnimate();////不显示动画效果
                    // A custom target receives the Drawable instead of into(imageView), so the
                    // image becomes the view's background rather than its content and the view's
                    // scale type does not apply to it.
                    Glide.with(mContext).load(url).apply(options).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // setBackground exists from API 16; older versions fall back to the
                            // deprecated setBackgroundDrawable.
                            if (Build.VERSION.SDK_INT >= 16) {
                                imageView.setBackground(resource);
                            } else {
                                imageView.setBackgroundDrawable(resource);
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    public static void loadUrlImageFile(Context mContext, String url, final ImageView imageView, int preLoadImageId, int loadErrorImageId) {
        RequestOptions options = new RequestOptions();
        // Memory and disk caches are both skipped, so every call fetches from the URL again and a
        // changed image behind an unchanged URL is shown.
        options.error(loadErrorImageId)//如果加载失败了，加载错误的图片
                .placeholder(preLoadImageId)
                .centerCrop()
                .dontAnimate()//不显示动画效果
                .skipMemoryCache(true)//跳过内存缓存
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .dontAnimate()//不显示动画效果
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE);//不在硬盘中缓存
        Glide.with(mContext).load(url).apply(options).thumbnail(0.1f).into(imageView);
    }
}
