/*
 * Feeds a grouped RecyclerView of receipt records. Each RecordListHeader is a group with one
 * header, its RecordListSubItem rows as children and no footer. setRecordLists swaps in a new list
 * and refreshes, and a null list shows nothing. Headers show the group's time and total, children
 * show name, time and amount, and tapping a row opens its jump URL in HtmlAct.
 */
package com.obvora.small.android.ui.salesman;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.receipt.RecordListHeader;
import com.obvora.small.android.data.bean.receipt.RecordListSubItem;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.receipt.ReceiptSearchActivity;
import com.lib.utils.activity.ActivityUtils;

import java.util.List;

public class SalesManReceiptListAdapter extends GroupedRecyclerViewAdapter {

    private List<RecordListHeader> recordLists;

    /**
     * The caller's list is kept as given, and notifyDataChanged makes the adapter redraw from it.
     */
    public void setRecordLists(List<RecordListHeader> recordLists) {
        this.recordLists = recordLists;
        notifyDataChanged();
    }

    public SalesManReceiptListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        return recordLists == null ? 0 : recordLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each header's getList must be non-null; for groups of 3 and 2 items this returns 3 for
        // group 0 and 2 for group 1.
        return recordLists == null ? 0 : recordLists.get(groupPosition).getList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.view_payee_receipt_list_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // Returns 0 because hasFooter is false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_salsman_receipt_list;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Only the first group's header shows the date hint, so with groups A and B only A's
        // header offers the search link.
        if (groupPosition == 0) {
            holder.setVisible(R.id.item_payee_receipt_header_date_hint, View.VISIBLE);
        } else {
            holder.setVisible(R.id.item_payee_receipt_header_date_hint, View.GONE);
        }
        RecordListHeader header = recordLists.get(groupPosition);
        holder.setText(R.id.item_payee_receipt_header_date, header.getTime());
        // The listener is set in every header, but a GONE hint can't be tapped. mContext must be
        // an Activity for this cast, and request code 1 goes back to that activity's
        // onActivityResult.
        holder.get(R.id.item_payee_receipt_header_date_hint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivityForResult((Activity) mContext, ReceiptSearchActivity.class,
                        1, null);

            }
        });
        holder.setText(R.id.item_payee_receipt_header_num, String.valueOf(header.getTotal_all()));
        // INVISIBLE rather than GONE keeps the space of the return-money fields in the header
        // layout.
        holder.setVisible(R.id.item_payee_receipt_header_return_money, View.INVISIBLE);
        holder.setVisible(R.id.item_payee_receipt_header_return_money_hint, View.INVISIBLE);

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // The item is final so that the row's click listener opens this record's own URL.
        final RecordListSubItem item = recordLists.get(groupPosition).getList().get(childPosition);
        holder.setText(R.id.item_payee_receipt_user_name, item.getName_phone());
        holder.setText(R.id.item_payee_receipt_time, item.getTime());
        holder.setText(R.id.item_payee_receipt_amount, String.valueOf(item.getReceive_money()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = item.getJump_url();
                HtmlAct.show(mContext, "收款详情", url);
            }
        });
    }
}
