/*
 * Lists account setting rows whose labels come from one of two string arrays, chosen by whether a
 * pay password is set. The constructor and setAlreadySetPayPassword both load the array through
 * getListData, and the array length is the item count. Each row reports clicks to the listener by
 * position, with a null object.
 */
package com.obvora.small.android.ui.account;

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

public class ActivityAccountAdapter extends RecyclerView.Adapter<ActivityAccountAdapter.ViewHolder> {

    private Context context;
    OnRecyclerItemClickListener onRecyclerItemClickListener;
    String[] names;
    private boolean isAlreadySetPayPassword;

    /**
     * Reloads the labels for the new state and redraws every row, so the list can switch arrays
     * after it is created.
     */
    public void setAlreadySetPayPassword(boolean alreadySetPayPassword) {
        isAlreadySetPayPassword = alreadySetPayPassword;
        names = null;
        getListData();
        notifyDataSetChanged();
    }

    public ActivityAccountAdapter(Context context, boolean isAlreadySetPayPassword) {
        this.context = context;
        this.isAlreadySetPayPassword = isAlreadySetPayPassword;
        // Loading here keeps names non-null before getItemCount is first called.
        getListData();
    }

    private void getListData() {
        if (isAlreadySetPayPassword) {
            names = context.getResources().getStringArray(R.array.activity_account_settings_array_seted_paypwd);
        } else {
            names = context.getResources().getStringArray(R.array.activity_account_settings_array_no_set_paypwd);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_activity_account, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nameView.setText(names[position]);
        // Only the first row shows its hint label. The others hide it, which also resets recycled
        // holders.
        if (position == 0) {
            holder.hintView.setVisibility(View.VISIBLE);
        } else {
            holder.hintView.setVisibility(View.GONE);
        }
        // Rows bound before a listener is set get no click handler until they are bound again.
        if (onRecyclerItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time, not read from the holder at
                    // click time.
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
        @BindView(R.id.item_activity_account_name)
        TextView nameView;
        @BindView(R.id.item_activity_account_hint)
        TextView hintView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
