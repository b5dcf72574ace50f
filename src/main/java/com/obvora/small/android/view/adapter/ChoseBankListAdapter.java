/*
 * List adapter that shows BankItem rows. Each row is built from chose_item_last and rendered by a
 * BankNameListItemViewHolder.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.login.BankItem;
import com.obvora.small.android.view.adapter.viewholder.BankNameListItemViewHolder;

public class ChoseBankListAdapter extends MBaseAdapter<BankItem, BankNameListItemViewHolder> {

	public ChoseBankListAdapter(Context context) {
		super(context);
	}
	@Override
	public BankNameListItemViewHolder onCreateViewHolder(int position, ViewGroup parant) {
		// Same layout as the bank-link list, but with a holder that renders BankItem.
		return new BankNameListItemViewHolder(mInflater.inflate(R.layout.chose_item_last, null));
	}

	@Override
	public void onBindViewHolder(BankNameListItemViewHolder holder, int position) {
		BankItem bankItem = getData(position);
		// The holder does all the view filling for the item.
		holder.render(bankItem);
	}
}
