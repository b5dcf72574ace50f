/*
 * Every public overload ends in the private load. Each passes either a url String or a drawable
 * resource id as the Glide model, together with options that differ by shape: fresh empty options
 * for plain images, a circle crop, or rounded corners built by round. Overloads without a
 * placeholder argument forward to the ones with it, adding a default drawable.
 */
package com.obvora.small.android.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obvora.small.android.R;

/**
 * Glide loads of a url or a local drawable, plain, round or with rounded corners. The placeholder
 * also shows when the load fails. Without one, plain images take ic_online_service_loading, circles
 * ic_default_protrait and rounded images pic_default_round_loading. A corner radius is in dp.
 */
public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView, R.drawable.ic_online_service_loading);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url, imageView, new RequestOptions(), placeholder);
    }

    /**
     * The model here is an Integer resource id, which Glide resolves as a local drawable rather
     * than a url.
     */
    public static void loadImage(Context context, int resId, ImageView imageView, int placeholder) {
        load(context, resId, imageView, new RequestOptions(), placeholder);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        loadCircleImage(context, url, imageView, R.drawable.ic_default_protrait);
    }

    public static void loadCircleImage(Context context, String url, ImageView imageView, int placeholder) {
        // circleCropTransform scales and crops the image to the centred circle that fits the view.
        load(context, url, imageView, RequestOptions.circleCropTransform(), placeholder);
    }

    public static void loadCircleImage(Context context, int resId, ImageView imageView, int placeholder) {
        load(context, resId, imageView, RequestOptions.circleCropTransform(), placeholder);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius) {
        loadRoundImage(context, url, imageView, radius, R.drawable.pic_default_round_loading);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int radius, int placeholder) {
        load(context, url, imageView, round(context, radius), placeholder);
    }

    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius) {
        loadRoundImage(context, resId, imageView, radius, R.drawable.pic_default_round_loading);
    }

    public static void loadRoundImage(Context context, int resId, ImageView imageView, int radius, int placeholder) {
        load(context, resId, imageView, round(context, radius), placeholder);
    }

    /**
     * Converts the dp radius to pixels by truncation. For example, 4dp at density 2.75 gives 11
     * px, while 0dp truncates to 0 and is raised to 1 px.
     */
    private static RequestOptions round(Context context, int radius) {
        // RoundedCorners refuses a radius below one pixel.
        int px = Math.max(1, (int) (radius * context.getResources().getDisplayMetrics().density));
        return RequestOptions.bitmapTransform(new RoundedCorners(px));
    }

    private static void load(Context context, Object model, ImageView imageView, RequestOptions options, int placeholder) {
        // The same placeholder drawable is set for loading and for error. into starts the request
        // and cancels any earlier Glide request still running for the same ImageView, which keeps
        // recycled list rows from showing a stale image.
        Glide.with(context).load(model).apply(options.placeholder(placeholder).error(placeholder)).into(imageView);
    }
}
