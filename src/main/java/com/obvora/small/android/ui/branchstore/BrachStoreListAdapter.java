package com.obvora.small.android.ui.branchstore;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.denong.doluck.widget.CircleImageView;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;

/**
 * Shows branch stores in a RecyclerView list, one row per item: shop name, today's and yesterday's
 * income, and logo. The base adapter asks getConvertViewRsId for the row layout and
 * createViewHoler for a holder. The holder binds its views through ButterKnife in its constructor
 * and fills them in bindData. A row tap is reported to the optional listener as onItemClick(null,
 * position). The caller then uses getSelectItem to map that position back to a list item.
 */
public class BrachStoreListAdapter extends BaseRecyclerViewAdapter<BranchStoreItem> {

    /**
     * May stay null; taps are then ignored because the click handler checks it.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public BrachStoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Returns null when the list is null or empty; any other position is passed straight to get,
     * so an out-of-range index throws.
     */
    public BranchStoreItem getSelectItem(int position) {
        return (mDataList == null || mDataList.isEmpty()) ? null : mDataList.get(position);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_branch_store_list;
    }

    /**
     * Field names and ids here must match the generated binding class, which assigns these fields
     * by id.
     */
    class ViewHolder extends AbsViewHolder<BranchStoreItem> {
        @BindView(R.id.item_branch_store_name)
        TextView nameView;

        @BindView(R.id.item_branch_store_today_income)
        TextView todayView;

        @BindView(R.id.item_branch_store_yesterday_income)
        TextView yesterdayView;

        @BindView(R.id.item_branch_store_icon)
        CircleImageView circleImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(BranchStoreItem data, final int position, Object... objects) {
            // A null item or an item without a shop returns before any view is set, leaving the
            // row's views as they were.
            if (data == null) {
                return;
            }
            Shop shop = data.getShop();
            if (shop == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(nameView, shop.getName());
            // Income is concatenated as-is between a label and a currency suffix, e.g. income 12.5
            // gives "今日收款：12.5元".
            ViewSetDataUtil.setTextViewData(todayView, "今日收款：" + data.getData_today().getIncome() + "元");
            ViewSetDataUtil.setTextViewData(yesterdayView, "昨日收款：" + data.getData_yesterday().getIncome() + "元");
            ViewSetDataUtil.setImageViewData(circleImageView, shop.getLogo());

            // A new listener is set on each bind; it captures the position at bind time, which is
            // what the callback receives.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerItemClickListener != null) {
                        onRecyclerItemClickListener.onItemClick(null, position);
                    }
                }
            });
        }
    }

}
