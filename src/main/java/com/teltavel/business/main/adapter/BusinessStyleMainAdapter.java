/*
 * Binds each title string to one row layout. The constructor reads a parallel array of
 * descriptions once from resources. A click on a row looks up the description at that row's index,
 * so the title and description arrays must keep the same order.
 */
package com.teltavel.business.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.teltavel.business.R;

public class BusinessStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Holds descriptions indexed the same way as the list's titles. It is filled in the
     * constructor from the context's resources.
     */
    private String[] mStyleDescArray;

    public BusinessStyleMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources().getStringArray(R.array.business_style_desc_array);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.business_style_item_main;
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
                    String desc = "";
                    // If there are fewer descriptions than titles, desc stays empty. For example,
                    // with three titles and two descriptions, position 2 gets "".
                    if ((mStyleDescArray != null) && (position < mStyleDescArray.length)) {
                        desc = mStyleDescArray[position];
                    }
                    // Only the default branch exists, so a click opens nothing for any position.
                    switch (position) {

                        default:
                            break;
                    }

                }
            });
        }
    }
}
