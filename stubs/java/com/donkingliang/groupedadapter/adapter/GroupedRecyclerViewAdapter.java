// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter): lays out groups as header, children, footer and reports child clicks.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_CHILD = 3;

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnChildClickListener childClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /** {type, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            int size = groupSize(g);
            if (position < size) {
                if (hasHeader(g) && position == 0) return new int[]{TYPE_HEADER, g, -1};
                int child = position - (hasHeader(g) ? 1 : 0);
                return child < getChildrenCount(g) ? new int[]{TYPE_CHILD, g, child} : new int[]{TYPE_FOOTER, g, -1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    @Override
    public int getItemCount() {
        int n = 0;
        for (int g = 0; g < getGroupCount(); g++) n += groupSize(g);
        return n;
    }

    @Override
    public int getItemViewType(int position) {
        // The type returned is always one of the three constants, whereas the library asks
        // getHeaderViewType, getFooterViewType and getChildViewType per group, which a subclass
        // can override, and hands that type to the layout getters.
        return locate(position)[0];
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType) : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int[] at = locate(position);
        if (at[0] == TYPE_HEADER) onBindHeaderViewHolder(holder, at[1]);
        else if (at[0] == TYPE_FOOTER) onBindFooterViewHolder(holder, at[1]);
        else {
            // The group and child given to the listener are fixed at bind time in this closure,
            // whereas the library works them out from the holder's layout position when the click
            // happens.
            if (childClickListener != null) holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, at[1], at[2]);
                }
            });
            onBindChildViewHolder(holder, at[1], at[2]);
        }
    }
}
