/*
 * List adapter that shows CircleItemBean rows. Each row is built from chose_item_last and rendered
 * by a ChoseLastListItemViewHolder.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.CircleItemBean;
import com.obvora.small.android.view.adapter.viewholder.ChoseLastListItemViewHolder;

public class ChoseListAdapter extends MBaseAdapter<CircleItemBean, ChoseLastListItemViewHolder> {

    public ChoseListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoseLastListItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // No parent is given to inflate, so root layout_ attributes of the row XML are ignored.
        return new ChoseLastListItemViewHolder(mInflater.inflate(R.layout.chose_item_last, null));
    }

    @Override
    public void onBindViewHolder(ChoseLastListItemViewHolder holder, int position) {
        CircleItemBean circleItemBean = getData(position);
        // The holder renders the bean for the given position.
        holder.render(circleItemBean);
    }
}
