/*
 * RecyclerView adapter that lists PPBankcardResp items by bank name, one row per item. The base
 * adapter supplies the row layout id and view holder through the two overrides. Each row passes a
 * tap to the adapter's onItemClickListener together with its bean and position.
 */
package com.obvora.small.android.ui.account.paypassword.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.PPBankcardResp;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;

public class ForgetPayPassword2Adapter extends BaseRecyclerViewAdapter<PPBankcardResp> {

    public ForgetPayPassword2Adapter(Context context) {
        super(context);
    }

    @Override
    public AbsViewHolder createViewHoler(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getConvertViewRsId(int viewType) {
        return R.layout.item_forget_pay_password_bank_card;
    }

    private class ViewHolder extends AbsViewHolder<PPBankcardResp> {

        private TextView tv_card_name;

        public ViewHolder(View itemView) {
            super(itemView);

            // The name view is looked up once per holder and reused each time the holder is bound
            // again.
            tv_card_name = (TextView) findViewById(R.id.tv_card_name);
        }

        @Override
        public void bindData(final PPBankcardResp bean, final int position, Object... objs) {
            ViewSetDataUtil.setTextViewData(tv_card_name, bean.getBank_name());

            // The listener is set again on every bind, so a recycled row reports its current bean
            // and position, not those of an earlier item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored until a listener has been set on the adapter.
                    if (onItemClickListener != null)
                        onItemClickListener.click(bean, position);
                }
            });
        }
    }
}
