/*
 * List adapter that shows AreaBeanItem rows. Each row is inflated from chose_item_normal and
 * rendered by a ChoseAreaListItemViewHolder, which also receives the context.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.AreaBeanItem;
import com.obvora.small.android.view.adapter.viewholder.ChoseAreaListItemViewHolder;

public class ChoseAreaListAdapter extends MBaseAdapter<AreaBeanItem, ChoseAreaListItemViewHolder> {

    /**
     * Passed to every row holder this adapter creates.
     */
    Context context;

    public ChoseAreaListAdapter(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    public ChoseAreaListItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {

        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        return new ChoseAreaListItemViewHolder(mInflater.inflate(R.layout.chose_item_normal, null), context);
    }

    @Override
    public void onBindViewHolder(ChoseAreaListItemViewHolder holder, int position) {
        AreaBeanItem areaBeanItem = getData(position);
        holder.render(areaBeanItem);
    }
}
