/*
 * Binds TextView sample titles into rows and launches the chosen sample on click. Row position
 * indexes a parallel description array and selects the target activity. Only position 0, the
 * marquee sample, has a target, so clicks on any later row do nothing.
 */
package com.teltavel.widget.textview.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.widget.R;
import com.teltavel.widget.textview.marquee.MarqueeSampleActivity;

public class WidgetStyleTextViewAdapter extends BaseRecyclerViewAdapter<String> {

    public final static int TYPE_MARQUEE_TEXTVIEW = 0;

    /**
     * Descriptions kept in the same order as widget_style_textview_array, read once when the
     * adapter is built.
     */
    private String[] mStyleDescArray;

    public WidgetStyleTextViewAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources()
                .getStringArray(R.array.widget_style_textview_desc_array);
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
                    // Guards against a description array shorter than the title list; an
                    // out-of-range row keeps the empty description instead of throwing
                    // ArrayIndexOutOfBoundsException.
                    if (position < mStyleDescArray.length) {
                        desc = mStyleDescArray[position];
                    }
                    Class cls = null;
                    switch (position) {
                        case TYPE_MARQUEE_TEXTVIEW:
                            cls = MarqueeSampleActivity.class;
                            // The row's title and description are passed to the launched screen
                            // along with the target class name.
                            ActivityUtils.launcherDemoActivity(WidgetStyleTextViewAdapter.this.getContext(), cls.getName(), model, desc);
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }
}
