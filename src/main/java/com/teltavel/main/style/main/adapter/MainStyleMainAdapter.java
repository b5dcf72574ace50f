/*
 * Shows each title string in one row of the main_style_item_main layout. It pairs each row by list
 * position with an entry of the main_style_desc_array resource, which is read once when the
 * adapter is built. Every bound row gets a click listener that looks up the description for the
 * row's position.
 */
package com.teltavel.main.style.main.adapter;

import android.content.Context;
import android.view.View;

import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.teltavel.main.style.R;

/**
 * Package Name：com.teltavel.main.style.main.adapter
 * Description：The main page of the master library function of the list
 */
public class MainStyleMainAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * This array holds the descriptions in the same order as the list titles, so entry i belongs
     * to the row at position i.
     */
    private String[] mStyleDescArray;

    public MainStyleMainAdapter(Context context) {
        super(context);

        // The array is read once from the given context, so it stays fixed for the whole life of
        // the adapter.
        mStyleDescArray = context.getResources().getStringArray(R.array.main_style_desc_array);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.main_style_item_main;
    }

    class ViewHolder extends AbsViewHolder<String> {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(final String title, final int position, Object... payloads) {
            setText(R.id.item_title_tv, title);

            // A new listener is set on every bind, so a recycled row view always captures the
            // position and title it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String desc = "";
                    // The description array may be shorter than the title list. For example, with
                    // three descriptions a click at position 5 leaves desc as the empty string
                    // instead of throwing.
                    if (position < mStyleDescArray.length) {
                        desc = mStyleDescArray[position];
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
