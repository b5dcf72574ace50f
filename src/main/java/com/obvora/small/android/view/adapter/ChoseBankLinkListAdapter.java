/*
 * List adapter that shows BankLinkItem rows. Each row is built from the chose_item_last layout and
 * rendered by a BankLinkNameListItemViewHolder.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.BankLinkItem;
import com.obvora.small.android.view.adapter.viewholder.BankLinkNameListItemViewHolder;

public class ChoseBankLinkListAdapter extends MBaseAdapter<BankLinkItem, BankLinkNameListItemViewHolder> {

    public ChoseBankLinkListAdapter(Context context) {
        super(context);
    }

    @Override
    public BankLinkNameListItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        // The holder is created from the view alone; this adapter gives it no context or listener.
        return new BankLinkNameListItemViewHolder(mInflater.inflate(R.layout.chose_item_last, null));
    }

    @Override
    public void onBindViewHolder(BankLinkNameListItemViewHolder holder, int position) {
        BankLinkItem bankItem = getData(position);
        // The row's item goes straight to the holder, which fills the view.
        holder.render(bankItem);
    }
}
