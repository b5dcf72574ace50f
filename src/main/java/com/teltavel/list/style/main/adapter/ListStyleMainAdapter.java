/*
 * Binds each title string to a single row layout and sets a click listener on each row. The
 * constructor loads a parallel array of descriptions from resources, which a click reads by
 * position. Every position reaches only the default branch, so no screen opens from this list.
 */
package com.teltavel.list.style.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.list.style.R;

public class ListStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Holds descriptions in the same index order as the list's titles.
     */
    private String[] mStyleDescArray;

    public ListStyleMainAdapter(Context context) {
        super(context);
        mStyleDescArray = context.getResources().getStringArray(R.array.list_style_desc_array);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.list_style_item_main;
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
        public void bindData(String title, final int position, Object... params) {
            setText(R.id.item_title_tv, title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The description is read only when the position lies inside the array. A
                    // title list longer than the description array therefore skips the lookup
                    // instead of reading past its end.
                    if (position < mStyleDescArray.length) {
                        String desc = mStyleDescArray[position];
                    }
                    switch (position) {

                        default:
                            break;
                    }

                }
            });
        }
    }
}
