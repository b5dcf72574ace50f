/*
 * Fills a list of income rows: one row per string in an array resource read once in the
 * constructor. Each row shows that string as its hint and an amount computed from its position. A
 * listener set through setOnRecyclerItemClickListener is read at bind time and gets the row
 * position on click.
 */
package com.obvora.small.android.ui.revenue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obvora.small.android.R;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

public class RecenueRecyclerAdapter extends RecyclerView.Adapter<RecenueRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Read when each row is bound; a listener set later reaches a row only once that row is bound
     * again.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public RecenueRecyclerAdapter(Context context) {

        this.context = context;
        // Row labels and the row count both come from this array, so its length fixes
        // getItemCount.
        names = context.getResources().getStringArray(R.array.activity_account_settings_array);
    }

    String[] names;

    @Override
    public RecenueRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_revenue_statistics_income, parent, false));
    }

    @Override
    public void onBindViewHolder(RecenueRecyclerAdapter.ViewHolder holder, final int position) {
        //设置数据
        holder.hintView.setText(names[position]);
        // Amount grows by 1000 per row: position 0 shows 1000 and position 2 shows 3000; adding
        // the empty string turns the int into text.
        holder.nameView.setText((position + 1) * 1000 + "");
        //设置点击事件
        if (null != onRecyclerItemClickListener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes null as the item object, so listeners get only the position captured
                    // at bind time.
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

        @BindView(R.id.item_revenue_statistics_income_amount)
        TextView nameView;
        @BindView(R.id.item_revenue_statistics_income_hint)
        TextView hintView;

        public ViewHolder(View view) {
            super(view);
            // Fills nameView and hintView from the row's view through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
