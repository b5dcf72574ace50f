/*
 * Draws a divider after each item of a RecyclerView and reserves room for it: getItemOffsets adds
 * mSize below (HORIZONTAL) or to the right (any other value) of each item, and onDraw paints the
 * drawable into that same strip, spanning the parent inside its padding. Both ask hasDivider, so
 * with mSkipLast the last adapter item gets neither space nor line.
 */
package com.denong.doluck.widget.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 分割线: orientation HORIZONTAL (0) draws a line under each row of a vertical list, VERTICAL (1) one right of
 * each column; the drawable is the theme's listDivider unless one is given.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final Drawable mDivider;
    /**
     * Thickness in pixels of both the reserved gap and the drawn strip, fixed at construction.
     */
    private final int mSize;
    private final boolean mSkipLast;

    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, 0, false);
    }

    public RecycleViewDivider(Context context, int orientation, int drawableRes) {
        this(context, orientation, drawableRes, false);
    }

    /**
     * drawableRes 0 means the theme's listDivider; skipLast is reachable only from this package,
     * as RecycleViewDividerNoLast does.
     */
    RecycleViewDivider(Context context, int orientation, int drawableRes, boolean skipLast) {
        mOrientation = orientation;
        mSkipLast = skipLast;
        if (drawableRes != 0) {
            mDivider = ContextCompat.getDrawable(context, drawableRes);
        } else {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            mDivider = a.getDrawable(0);
            a.recycle();
        }
        // Uses the drawable's intrinsic height for HORIZONTAL and its width otherwise; the max
        // with 1 keeps at least a 1px gap when there is no drawable or it reports no size, e.g.
        // intrinsic -1 gives 1.
        int intrinsic = mDivider == null ? 0
                : orientation == LinearLayoutManager.HORIZONTAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        mSize = Math.max(intrinsic, 1);
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        // With skipLast, only positions below count-1 get a divider, e.g. with 5 items positions 0
        // to 3 do and 4 does not.
        return !mSkipLast || position < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item without a divider gets zero offsets, so no gap is left for a line that onDraw
        // would not draw.
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawable the offsets are still reserved but nothing is painted.
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // Starts below the child's bottom margin, the same strip that getItemOffsets
                // reserved.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize);
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }
}
