/*
 * List adapter for AreaBeanItem rows using the chose_item_last layout. ChoseAreaListAdapter shows
 * the same bean type with chose_item_normal.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.AreaBeanItem;
import com.obvora.small.android.view.adapter.viewholder.ChoseLastAreaListItemViewHolder;

public class ChoseLastAreaListAdapter extends MBaseAdapter<AreaBeanItem, ChoseLastAreaListItemViewHolder> {

    public ChoseLastAreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoseLastAreaListItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // Unlike ChoseAreaListAdapter's holder, this holder is built without a context.
        return new ChoseLastAreaListItemViewHolder(mInflater.inflate(R.layout.chose_item_last, null));
    }

    @Override
    public void onBindViewHolder(ChoseLastAreaListItemViewHolder holder, int position) {
        AreaBeanItem areaBeanItem = getData(position);
        // Binding is left entirely to the holder's render.
        holder.render(areaBeanItem);
    }
}
