/*
 * Feeds the business-center grid with six fixed entries, pairing a drawable from a hard-coded list
 * with a label at the same index in a string-array resource. Each bound item gets its icon and
 * label. Only the item at position 1 shows a hint, and its text comes from the verification state
 * UserInfoManager reports at bind time. Taps are passed by position to a single listener set from
 * outside.
 */
package com.obvora.small.android.ui.main.center;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvora.small.android.R;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

public class BusinessCenterAdapter extends RecyclerView.Adapter<BusinessCenterAdapter.ViewHolder> {

    /**
     * Its length sets the item count, and its order decides which label each index gets and, in
     * the host, which action a tap triggers.
     */
    private int[] icons = {
            R.drawable.ic_business_center_info,
            R.drawable.ic_business_center_license,
            R.drawable.ic_business_center_gallery,
            R.drawable.ic_business_center_wallet,
            R.drawable.ic_business_center_payee,
            R.drawable.ic_business_center_sub
    };
    /**
     * Read once in the constructor. It must hold at least as many entries as icons, because
     * binding indexes it with every position up to icons.length - 1.
     */
    private String[] txts;

    private Context context;
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public BusinessCenterAdapter(Context context) {
        this.context = context;
        txts = context.getResources().getStringArray(R.array.fragment_business_center_array);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself; the parent is
        // passed only so the item root's layout params are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_fragment_business_center,parent,false);
        ViewHolder holder = new ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.icon.setImageResource(icons[position]);
        holder.txt.setText(txts[position]);
        // The checks run in order, so if more than one state method returns true, verifying wins
        // over failed and failed over success; with none true the hint is hidden. INVISIBLE,
        // unlike GONE, keeps the hint's space in the layout.
        if (position == 1) {
            if (UserInfoManager.isVerifyIng()) {
                holder.hint.setText("认证中");
                holder.hint.setVisibility(View.VISIBLE);
            } else if (UserInfoManager.verifyFail()) {
                holder.hint.setText("认证失败");
                holder.hint.setVisibility(View.VISIBLE);
            } else if (UserInfoManager.verifySuccess()) {
                holder.hint.setText("认证成功");
                holder.hint.setVisibility(View.VISIBLE);
            }else {
                holder.hint.setVisibility(View.INVISIBLE);
            }
        }else {
            // A recycled holder may have shown the hint before, so it is hidden explicitly at
            // every other position.
            holder.hint.setVisibility(View.INVISIBLE);
        }
        // With no listener, no handler is set, and a holder that got one on an earlier bind keeps
        // it. The position is captured at bind time and passed with a null item.
        if (onRecyclerItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRecyclerItemClickListener.onItemClick(null,position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_fragment_business_center_icon)
        ImageView icon;
        @BindView(R.id.item_fragment_business_center_txt)
        TextView txt;
        @BindView(R.id.item_fragment_business_center_hint)
        TextView hint;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
