/*
 * TextView that always reports itself as focused. TextView's marquee ellipsis scrolls only while
 * the view is focused or selected, so this lets the marquee run without the view ever taking real
 * input focus.
 */
package com.teltavel.widget.textview.marquee;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor is the one layout inflation calls, so it is needed for the view
     * to be declared in XML.
     */
    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always report focus so the marquee keeps scrolling
    @Override
    public boolean isFocused() {
        return true;
    }
}
