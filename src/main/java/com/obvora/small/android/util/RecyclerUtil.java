/*
 * Builds an ItemDecoration that pads every RecyclerView item equally on all four sides.
 */
package com.obvora.small.android.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 工具
 */
public class RecyclerUtil {

    /**
     * 每个条目四周留出 marginDp 的间距
     */
    public static RecyclerView.ItemDecoration setItemDecorationMargin(Context context, int marginDp) {
        // Converts dp to pixels and rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
        // 0.5, so 8 px.
        final int margin = (int) (marginDp * context.getResources().getDisplayMetrics().density + 0.5f);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Neighbouring items each add the margin, so the gap between two items is twice
                // the gap at the list's edge.
                outRect.set(margin, margin, margin, margin);
            }
        };
    }
}
