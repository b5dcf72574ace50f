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
 * Lists branch stores as search results: each row shows shop name, return-to-cash percentage, fan
 * count, address and logo. Row layout and holder come from getConvertViewRsId and createViewHoler,
 * which the base adapter calls. The holder binds its views with ButterKnife in its constructor.
 * bindData fills them from a BranchStoreItem and its Shop, and row taps reach an optional listener
 * as onItemClick(null, position). Unlike the branch-store list adapter, it has no helper to map a
 * position back to an item.
 */
public class BrachStoreSearchListAdapter extends BaseRecyclerViewAdapter<BranchStoreItem> {

    /**
     * Left null until the setter runs; taps before that do nothing.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public BrachStoreSearchListAdapter(Context context) {
        super(context);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_branch_store_search_list;
    }

    class ViewHolder extends AbsViewHolder<BranchStoreItem> {
        @BindView(R.id.item_branch_store_search_name)
        TextView nameView;

        @BindView(R.id.item_branch_store_search_hint)
        TextView tv_fans;

        @BindView(R.id.item_branch_store_search_rebate)
        TextView tv_address;

        @BindView(R.id.item_branch_store_search_icon)
        CircleImageView circleImageView;

        @BindView(R.id.tv_return_to_cash)
        TextView tv_return_to_cash;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(BranchStoreItem data, final int position, Object... objects) {
            // Rows with no item or no shop are skipped entirely, so none of their views is
            // updated.
            if (data == null) {
                return;
            }
            Shop shop = data.getShop();
            if (shop == null) {
                return;
            }
            ViewSetDataUtil.setTextViewData(nameView, shop.getName());
            // Coin scale is wrapped in a label and a percent sign, e.g. 5 becomes "返金5%".
            ViewSetDataUtil.setTextViewData(tv_return_to_cash, "返金" + shop.getCoin_scale() + "%");
            // Fan count comes from the history data, not the shop, e.g. 120 gives "120粉丝".
            ViewSetDataUtil.setTextViewData(tv_fans, data.getData_history().getFans() + "粉丝");
            // The address goes into the field bound to the rebate id, as the binding class assigns
            // it.
            ViewSetDataUtil.setTextViewData(tv_address, shop.getAddress());
            ViewSetDataUtil.setImageViewData(circleImageView, shop.getLogo());

            // The click handler is replaced on each bind and reports the position captured at that
            // bind.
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
