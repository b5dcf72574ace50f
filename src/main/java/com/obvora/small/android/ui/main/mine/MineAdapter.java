/*
 * Feeds the mine screen's settings list. Item titles come from a string array resource and icons
 * come from a fixed drawable table, both indexed by row position, and the item count follows the
 * string array. Each row is inflated from one layout and its views are bound in the holder.
 * Binding picks the hint line for each row and, when a click listener has been set, sends taps
 * back with the row position.
 */
package com.obvora.small.android.ui.main.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.obvora.small.android.R;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

public class MineAdapter extends RecyclerView.Adapter<MineAdapter.ViewHolder> {
    String[] names;
    /**
     * Icon order has to match the order of titles in the string array, since both are read with
     * the same position.
     */
    int[] icons = {R.drawable.ic_mine_account, R.drawable.ic_mine_voice, R.drawable.ic_mine_question, R.drawable.ic_mine_feedback, R.drawable.ic_mine_about};

    private Context context;

    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public MineAdapter(Context context) {
        this.context = context;
        names = context.getResources().getStringArray(R.array.fragment_mine_array);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public MineAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_fragment_mine, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MineAdapter.ViewHolder holder, final int position) {
        holder.iconView.setImageResource(icons[position]);
        holder.nameView.setText(names[position]);

        // Row 0 shows the layout's own hint, the last row shows "V" plus the app version name, and
        // all other rows hide the hint; holders are recycled, so each branch sets visibility
        // explicitly.
        if (position == 0) {
            holder.hintView.setVisibility(View.VISIBLE);
            holder.hintView.setText(holder.layoutHint);
        } else if (position == names.length - 1) {
            holder.hintView.setVisibility(View.VISIBLE);
            holder.hintView.setText("V" + AppUtils.getAppVersionName());
        } else {
            holder.hintView.setVisibility(View.GONE);
        }

        if (onRecyclerItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item argument is always null, so listeners act on the position alone.
                    onRecyclerItemClickListener.onItemClick(null, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fragment_mine_icon)
        ImageView iconView;
        @BindView(R.id.item_fragment_mine_name)
        TextView nameView;
        @BindView(R.id.item_fragment_mine_hint)
        TextView hintView;
        /**
         * Kept so that row 0 can restore the layout's original hint after a recycled holder has
         * shown the version text.
         */
        CharSequence layoutHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutHint = hintView.getText();
        }
    }
}
