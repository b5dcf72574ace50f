/*
 * Draws each style name into one row layout and launches a demo screen when a row is tapped. Only
 * position 0 launches BannerSampleActivity. It passes the row text as the title and the
 * description at the same index.
 */
package com.teltavel.widget.viewpager.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.widget.R;
import com.teltavel.widget.viewpager.beanner.BannerSampleActivity;

public class WidgetStyleViewPagerAdapter extends BaseRecyclerViewAdapter<String> {
    /**
     * This array runs parallel to the title list, so it is read by row position rather than by
     * title text.
     */
    private String[] mStyleDescArray;
    /**
     * This constant is matched against the tapped row's position, not against an item view type.
     */
    public static final int TYPE_BANNER = 0x00;

    public WidgetStyleViewPagerAdapter(Context ctx) {
        super(ctx);
        mStyleDescArray = ctx.getResources().getStringArray(R.array.widget_style_viewpager_desc_array);
    }

    @Override
    public int getConvertViewRsId(int itemType) {
        // Every item type uses the same layout.
        return R.layout.widget_style_item_main;
    }


    @Override
    public AbsViewHolder createViewHoler(View convertView, int itemType) {
        return new ViewHolder(convertView);
    }

    class ViewHolder extends AbsViewHolder<String> {

        public ViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(final String data, final int position, Object... payloads) {
            setText(R.id.item_title_tv, data);
            // The listener is replaced on every bind, so the captured position and data always
            // belong to the row currently shown.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guards against a description array shorter than the titles. For
                    // example, with 3 titles and 2 descriptions, tapping position 2 passes "".
                    String desc = position < mStyleDescArray.length ? mStyleDescArray[position] : "";
                    switch (position) {
                        case TYPE_BANNER:
                            ActivityUtils.launcherDemoActivity(WidgetStyleViewPagerAdapter.this.getContext(),
                                    BannerSampleActivity.class.getName(), data, desc);

                            break;
                        // Taps on any other position do nothing.
                        default:
                                break;
                    }
                }
            });
        }
    }
}
