/*
 * Binds category titles into rows and turns a row click into navigation. The row's position picks
 * both the target screen and its description, which is read from a second string array that must
 * stay in the same order as the title array. Only positions 0 and 4 open a screen; every other row
 * shows its title but ignores clicks.
 */
package com.teltavel.widget.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.widget.R;
import com.teltavel.widget.textview.main.WidgetStyleTextViewListActivity;
import com.teltavel.widget.viewpager.main.WidgetStyleViewPagerListActivity;

public class WidgetStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    public final static int TYPE_TEXTVIEW = 0;
    public final static int TYPE_BUTTON = 1;
    public final static int TYPE_PROGRESS = 2;
    public final static int TYPE_IMAGEVIWE = 3;
    public final static int TYPE_VIEWPAGER = 4;

    /**
     * Descriptions indexed by row position, loaded once in the constructor from the resources of
     * the context passed in.
     */
    private String[] mStyleDescArray;

    public WidgetStyleMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources()
                .getStringArray(R.array.widget_style_desc_array);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.widget_style_item_main;
    }

    class ViewHolder extends AbsViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String model, final int position, Object... payload) {
            setText(R.id.item_title_tv, model);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String desc = "";
                    // The description array may be shorter than the title list; a row past its
                    // end, such as position 5 with four descriptions, keeps the empty default
                    // instead of throwing.
                    if (position < mStyleDescArray.length) {
                        desc = mStyleDescArray[position];
                    }
                    Class cls = null;
                    // The switch keys on list position, not on view type, so reordering the title
                    // array changes which screen each row opens.
                    switch (position) {
                        case TYPE_TEXTVIEW:
                            cls = WidgetStyleTextViewListActivity.class;
                            ActivityUtils.launcherDemoActivity(WidgetStyleMainAdapter.this.getContext(), cls.getName(), model, desc);
                            break;
                        case TYPE_VIEWPAGER:
                            cls = WidgetStyleViewPagerListActivity.class;
                            ActivityUtils.launcherDemoActivity(WidgetStyleMainAdapter.this.getContext(), cls.getName(), model, desc);
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }
}
