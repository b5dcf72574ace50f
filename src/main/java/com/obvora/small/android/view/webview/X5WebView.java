/*
 * Subclasses the com.tencent.smtt.sdk WebView with only the code and XML constructors, adding no
 * behaviour of its own.
 */
package com.obvora.small.android.view.webview;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * 腾讯 X5 内核的 WebView
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
