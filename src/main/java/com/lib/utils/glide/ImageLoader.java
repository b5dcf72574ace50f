/*
 * Loads url into imageView with Glide, with the request scoped by Glide to the view's context.
 */
package com.lib.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 (Glide)
 */
public class ImageLoader {

    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
