/*
 * Shows a list of convenience facilities, each row with a name, icon and check box, and keeps each
 * item's checked state in the bean's is_check field (1 checked, 0 not). setConvenienceBeans
 * replaces the list and redraws all rows; toggling a box writes back into the bean, and
 * getSelectIds and getSelectNames later read those flags to build comma-joined strings of the
 * checked items.
 */
package com.obvora.small.android.ui.business.basic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.business.ConvenienceBean;
import com.lib.baseui.ui.adapter.AdapterViewHolder;

import java.util.List;

public class AdapterConvenienceList extends RecyclerView.Adapter<AdapterConvenienceList.ConvenienceViewHolder> {

    private Context context;
    /**
     * Holds the list passed to setConvenienceBeans, and check changes are written into its beans;
     * it stays null until set, which getItemCount treats as zero rows.
     */
    private List<ConvenienceBean> convenienceBeans;

    public AdapterConvenienceList(Context context) {
        this.context = context;
    }

    public void setConvenienceBeans(List<ConvenienceBean> convenienceBeans) {
        this.convenienceBeans = convenienceBeans;
        notifyDataSetChanged();
    }

    @Override
    public ConvenienceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_convenience_list, parent, false);
        return new ConvenienceViewHolder(view);
    }

    /**
     * Returns null when there is no list or it is empty, an empty string when nothing is checked,
     * and otherwise the checked ids joined by commas; for checked ids 3 and 7 the builder holds
     * "3,7," and the trailing comma is removed to give "3,7".
     */
    public String getSelectIds() {
        if (convenienceBeans == null || convenienceBeans.isEmpty()) return null;
        StringBuilder builder = new StringBuilder();
        for (ConvenienceBean bean : convenienceBeans) {
            if (bean.getIs_check() == 1) {
                builder.append(bean.getId()).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Works like getSelectIds but joins facility names instead of ids.
     */
    public String getSelectNames() {
        if (convenienceBeans == null || convenienceBeans.isEmpty()) return null;
        StringBuilder builder = new StringBuilder();
        for (ConvenienceBean bean : convenienceBeans) {
            if (bean.getIs_check() == 1) {
                builder.append(bean.getFacilities_name()).append(",");
            }
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public void onBindViewHolder(ConvenienceViewHolder holder, int position) {
        // A recycled holder may still carry the listener from an earlier position, so it is
        // cleared first; otherwise setChecked below would fire it and overwrite that other item's
        // is_check.
        holder.checkBox.setOnCheckedChangeListener(null);
        ConvenienceBean convenience = convenienceBeans.get(position);
        if (!TextUtils.isEmpty(convenience.getFacilities_name())) {
            holder.name.setText(convenience.getFacilities_name());
        } else {
            holder.name.setText("");
        }
        Glide.with(context).load(convenience.getFacilities_img()).into(holder.icon);
        holder.checkBox.setChecked(convenience.getIs_check() == 1);
        // The listener captures this bind's position and writes 1 or 0 into that bean.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    convenienceBeans.get(position).setIs_check(1);
                } else {
                    convenienceBeans.get(position).setIs_check(0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return convenienceBeans == null ? 0 : convenienceBeans.size();
    }

    class ConvenienceViewHolder extends AdapterViewHolder {

        @BindView(R.id.item_convenience_name)
        TextView name;
        @BindView(R.id.item_convenience_icon)
        ImageView icon;
        @BindView(R.id.item_convenience_check)
        CheckBox checkBox;

        public ConvenienceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
