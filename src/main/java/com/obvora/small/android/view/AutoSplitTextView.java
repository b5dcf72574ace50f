/*
 * Adds no behaviour of its own: both constructors only pass through to TextView, so any change to
 * layout or alignment is made by the code that uses it.
 */
package com.obvora.small.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行显示店铺等名称的 TextView，超长时由页面按文字宽度切换对齐方式（文字内容不变）
 */
public class AutoSplitTextView extends TextView {

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
