/*
 * List adapter for IndustryBeanItem rows at the first level. It uses the chose_item_normal layout,
 * while the second-level adapter uses chose_item_last.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.IndustryBeanItem;
import com.obvora.small.android.view.adapter.viewholder.ChoseFirstIndustryViewHolder;

public class ChoseFirstIndustryListAdapter extends MBaseAdapter<IndustryBeanItem, ChoseFirstIndustryViewHolder> {

    public ChoseFirstIndustryListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoseFirstIndustryViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // Inflated with a null parent, so the root's layout_ attributes in the XML are dropped.
        return new ChoseFirstIndustryViewHolder(mInflater.inflate(R.layout.chose_item_normal, null));
    }

    @Override
    public void onBindViewHolder(ChoseFirstIndustryViewHolder holder, int position) {
        IndustryBeanItem industryBeanItem = getData(position);
        // The holder receives the item for this position and fills the row from it.
        holder.render(industryBeanItem);
    }
}
