/*
 * List adapter for IndustryBeanItem rows at the second level. It shares the bean type with the
 * first-level adapter but uses chose_item_last and its own holder class.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.IndustryBeanItem;
import com.obvora.small.android.view.adapter.viewholder.ChoseSecondIndustryViewHolder;

public class ChoseSecondIndustryListAdapter extends MBaseAdapter<IndustryBeanItem, ChoseSecondIndustryViewHolder> {


    public ChoseSecondIndustryListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoseSecondIndustryViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // The layout here is chose_item_last, where the first-level adapter uses
        // chose_item_normal.
        return new ChoseSecondIndustryViewHolder(mInflater.inflate(R.layout.chose_item_last, null));
    }

    @Override
    public void onBindViewHolder(ChoseSecondIndustryViewHolder holder, int position) {
        IndustryBeanItem industryBeanItem = getData(position);
        // The holder receives the item and fills the row from it.
        holder.render(industryBeanItem);
    }
}
