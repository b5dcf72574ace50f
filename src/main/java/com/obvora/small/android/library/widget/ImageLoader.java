/*
 * Static wrappers around the universal-image-loader singleton. Every load uses one of two shared
 * option sets, plain or circular, and clearMemory drops the loader's in-memory bitmap cache.
 */
package com.obvora.small.android.library.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 图片加载，基于 Application 中初始化的 universal-image-loader
 */
public class ImageLoader {

    /**
     * Caches in memory and on disk. RGB_565 uses 2 bytes per pixel instead of 4, which halves
     * bitmap memory but drops alpha.
     */
    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

    private static final DisplayImageOptions ROUND_OPTIONS = new DisplayImageOptions.Builder()
            .cloneFrom(OPTIONS).displayer(new CircleBitmapDisplayer()).build();

    public static void loadImage(String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, OPTIONS);
    }

    /**
     * 圆形图片
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, ROUND_OPTIONS);
    }

    /**
     * 清除内存缓存
     */
    public static void clearMemory() {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
    }
}
