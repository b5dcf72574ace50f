/*
 * Binds each title string to a row. The constructor loads a parallel array of descriptions once
 * from resources. On a click, the row's position selects the description and decides what opens:
 * position 0 starts DetailStyle1DemoActivity through ActivityUtils, and any other position does
 * nothing.
 */
package com.teltavel.detail.style.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.activity.ActivityUtils;
import com.teltavel.detail.style.R;
import com.teltavel.detail.style.style1.DetailStyle1DemoActivity;

public class DetaiStylelMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Holds descriptions in the same index order as the list's titles. A click reads the entry at
     * its row position.
     */
    private String[] mStyleDescArray;

    public DetaiStylelMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources().getStringArray(R.array.detail_style_desc_array);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.detail_style_item_main;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends AbsViewHolder<String>{

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String title, final int position, Object... params) {
            setText(R.id.item_title_tv, title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A position past the end of the description array falls back to an empty
                    // description. For example, with four titles and three descriptions, position
                    // 3 gets "".
                    String desc = position < mStyleDescArray.length ? mStyleDescArray[position] : "";
                    switch (position) {
                        case 0:
                            // Passes the adapter's context, the target activity's class name, and
                            // the clicked row's title and description.
                            ActivityUtils.launcherDemoActivity(DetaiStylelMainAdapter.this.getContext(), DetailStyle1DemoActivity.class.getName(), title, desc);
                            break;
                        default:
                            break;
                    }

                }
            });
        }
    }
}
