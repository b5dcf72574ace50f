/*
 * List adapter for a bill list that mixes two kinds of row in one list of plain objects.
 * getItemViewType sorts each item by its runtime class. onCreateViewHolder uses that type to
 * inflate the matching layout and holder. onBindViewHolder then has the holder render the raw
 * item.
 */
package com.obvora.small.android.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.obvora.small.android.R;
import com.obvora.small.android.model.beans.activities.BillDateDetailBeanItem;
import com.obvora.small.android.model.beans.activities.OneDayRecord;
import com.obvora.small.android.view.adapter.viewholder.BillBaseViewHolder;
import com.obvora.small.android.view.adapter.viewholder.BillDateViewHolder;
import com.obvora.small.android.view.adapter.viewholder.BillDetailViewHolder;

public class BillManageAdapter extends MBaseAdapter<Object, BillBaseViewHolder>{

    public BillManageAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        Object billItem = getData(position);
        // A BillDateDetailBeanItem becomes type 0, which gets bill_detail_item and a
        // BillDetailViewHolder. A OneDayRecord becomes type 1, which gets bill_manage_item and a
        // BillDateViewHolder.
        if(billItem instanceof BillDateDetailBeanItem){
            return 0;
        }else if(billItem instanceof OneDayRecord){
            return 1;
        }else{
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public BillBaseViewHolder onCreateViewHolder(int position, ViewGroup parant) {
        BillBaseViewHolder billBaseViewHolder = null;
        switch (getItemViewType(position)){
            case 0:
                billBaseViewHolder = new BillDetailViewHolder(View.inflate(mContext, R.layout.bill_detail_item, null));
                break;
            case 1:
                billBaseViewHolder = new BillDateViewHolder(View.inflate(mContext, R.layout.bill_manage_item, null));
                break;
        }

        return billBaseViewHolder;
    }

    @Override
    public void onBindViewHolder(BillBaseViewHolder holder, int position) {
        // No cast happens here; render receives the item exactly as stored in the data list.
        holder.render(getData(position));
    }
}
