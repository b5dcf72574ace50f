/*
 * Shows the tool list handed to setData as a grid of tiles, loading each icon through GlideUtils
 * and forwarding taps to an optional OnRecyclerItemClickListener.
 */
package com.obvora.small.android.ui.main.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.HomeResp;
import com.obvora.small.android.util.glide.GlideUtils;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;

import java.util.List;

/**
 * The home tool grid: one tile (icon and name) per tool of v1/app/index, in the server's order. A
 * tap reports the tool and its position. The tiles use the business-center grid's item layout.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    private Context context;
    private List<HomeResp.ToolsBean> tools;
    /**
     * Package-visible and may stay null; taps are then ignored.
     */
    OnRecyclerItemClickListener onRecyclerItemClickListener;

    public HomeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<HomeResp.ToolsBean> tools) {
        // Keeps the caller's list reference, so later changes to that list show only after another
        // notify.
        this.tools = tools;
        notifyDataSetChanged();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fragment_business_center, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final HomeResp.ToolsBean tool = tools.get(position);
        GlideUtils.loadImage(context, tool.getIcon(), holder.icon);
        holder.txt.setText(tool.getName());
        // The hint view of the shared layout is never filled here; INVISIBLE hides it but keeps
        // its space, so every tile keeps the layout's full size.
        holder.hint.setVisibility(View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onRecyclerItemClickListener != null) {
                    // position is the one captured at bind time; it matches the tile as long as
                    // the list changes only through setData, which rebinds every tile.
                    onRecyclerItemClickListener.onItemClick(tool, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero until setData is first called, and after setData(null).
        return tools == null ? 0 : tools.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView txt;
        TextView hint;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.item_fragment_business_center_icon);
            txt = itemView.findViewById(R.id.item_fragment_business_center_txt);
            hint = itemView.findViewById(R.id.item_fragment_business_center_hint);
        }
    }
}
