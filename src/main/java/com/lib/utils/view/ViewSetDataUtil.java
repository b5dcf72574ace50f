/*
 * Null-tolerant setters for text and image views: each call does nothing when the view is null, so
 * callers can pass views that a layout may lack.
 */
package com.lib.utils.view;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 空值安全的视图赋值: a null view is skipped, a null text shows as "".
 */
public class ViewSetDataUtil {

    public static void setTextViewData(TextView textView, String text) {
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
    }

    public static void setTextViewDataHtml(TextView textView, String html) {
        if (textView != null) {
            // Null text becomes the empty string; otherwise the string is parsed as HTML into
            // styled text.
            textView.setText(html == null ? "" : Html.fromHtml(html));
        }
    }

    public static void setImageViewData(ImageView imageView, String url) {
        if (imageView != null) {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
