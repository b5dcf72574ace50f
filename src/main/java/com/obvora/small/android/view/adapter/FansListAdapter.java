/*
 * List adapter that shows FansListItemBean rows. Each row comes from fans_list_item and is filled
 * by a FanItemViewHolder, which also gets the adapter's context.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.FansListItemBean;
import com.obvora.small.android.view.adapter.viewholder.FanItemViewHolder;

public class FansListAdapter extends MBaseAdapter<FansListItemBean, FanItemViewHolder> {

    public FansListAdapter(Context context) {
        super(context);
    }

    @Override
    public FanItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // The context goes first in the holder's constructor, ahead of the inflated row view.
        return new FanItemViewHolder(mContext, mInflater.inflate(R.layout.fans_list_item, null));
    }

    @Override
    public void onBindViewHolder(FanItemViewHolder holder, int position) {
        FansListItemBean fansListItemBean = getData(position);
        // All row content is set by the holder's render.
        holder.render(fansListItemBean);
    }
}
