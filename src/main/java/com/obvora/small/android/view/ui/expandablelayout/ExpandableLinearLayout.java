/*
 * Expansion is just visibility. expand shows the layout, and collapse uses GONE so it takes no
 * space. isExpanded counts only VISIBLE, so an INVISIBLE layout reads as collapsed. Changes happen
 * at once, with no animation.
 */
package com.obvora.small.android.view.ui.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开、收起的 LinearLayout
 */
public class ExpandableLinearLayout extends LinearLayout {

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    public void expand() {
        setVisibility(View.VISIBLE);
    }

    public void collapse() {
        setVisibility(View.GONE);
    }
}
