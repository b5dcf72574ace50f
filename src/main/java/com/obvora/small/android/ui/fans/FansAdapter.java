/*
 * Renders each Fans record as one list row showing nickname, creation time and contribution. The
 * base adapter asks for the row layout and then for a holder per view. The holder binds its three
 * TextViews through ButterKnife and fills them on every bindData call.
 */
package com.obvora.small.android.ui.fans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.fans.Fans;
import com.lib.baseui.ui.adapter.recycler.AbsViewHolder;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.utils.view.ViewSetDataUtil;

import java.util.List;

public class FansAdapter extends BaseRecyclerViewAdapter<Fans> {

        private List<Fans> fansList;

        public FansAdapter(Context context) {
            super(context);
        }
        @Override
        public int getConvertViewRsId(int position) {
            return R.layout.item_fans_list;
        }

    @Override
    public AbsViewHolder createViewHoler(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends AbsViewHolder<Fans> {
            @BindView(R.id.item_payee_receipt_user_name)
            TextView name;
            @BindView(R.id.item_payee_receipt_time)
            TextView time;
            @BindView(R.id.item_payee_receipt_amount)
            TextView money;



            public ViewHolder(View view) {
                super(view);
                // Fills name, time and money by id; the holder's fields are null until this runs.
                ButterKnife.bind(this,view);
            }

            @Override
            public void bindData(Fans data, int position, Object... params) {
                // A null item returns early and leaves the recycled row's views as they were.
                if(data==null){
                    return;
                }

                ViewSetDataUtil.setTextViewData(name,data.getNickname());
                ViewSetDataUtil.setTextViewData(time,data.getCreate_at());
                ViewSetDataUtil.setTextViewData(money,data.getContribution());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });

            }
        }

}
