package com.denong.doluck.widget.divider;

import android.content.Context;

/**
 * RecycleViewDivider with no line after the last item.
 */
public class RecycleViewDividerNoLast extends RecycleViewDivider {

    public RecycleViewDividerNoLast(Context context, int orientation) {
        super(context, orientation, 0, true);
    }
}
