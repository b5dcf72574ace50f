/*
 * Shows a list of style names, one row per string, and opens a demo screen when a row is tapped.
 * The constructor loads a description array from resources, and a tapped row looks up its
 * description by the same position, so names and descriptions pair up by index.
 */
package com.teltavel.user.center.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.user.center.R;
import com.teltavel.user.center.main.UserCenterStyle2MainActivity;

public class UserCenterStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Descriptions indexed by list position, loaded once when the adapter is built.
     */
    private String[] mStyleDescArray;

    public UserCenterStyleMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources().getStringArray(R.array.user_center_style_desc_array);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.user_center_style_item_main;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends AbsViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String item, final int position, Object... obj) {
            setText(R.id.item_title_tv, item);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Bounds check: with 3 descriptions and a tap at position 5, desc becomes the
                    // empty string instead of throwing ArrayIndexOutOfBoundsException.
                    String desc = position < mStyleDescArray.length ? mStyleDescArray[position] : "";
                    // Only position 0 launches a screen; taps on any other row fall through and do
                    // nothing.
                    switch (position) {
                        case 0:
                            ActivityUtils.launcherDemoActivity(UserCenterStyleMainAdapter.this.getContext(), UserCenterStyle2MainActivity.class.getName(), item, desc);
                        break;
                    }
                }
            });
        }
    }
}
