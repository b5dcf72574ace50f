package com.lib.baseui.ui.adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.entity.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 适配器基类: rows from getConvertViewRsId/createViewHoler bound with bindData; a click on a
 * row (a BaseBean or a String) goes to the OnItemClickListener; with no rows and an empty layout set, that layout is the one row.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<AbsViewHolder> {

    private static final int TYPE_EMPTY = Integer.MIN_VALUE;

    protected List<T> mDataList = new ArrayList<>();
    protected Context mContext;
    protected OnItemClickListener onItemClickListener;
    private XRecyclerView mRecyclerView;
    private AbsViewHolder mEmptyViewHolder;

    public BaseRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getConvertViewRsId(int viewType);

    public abstract AbsViewHolder createViewHoler(View itemView, int viewType);

    public Context getContext() {
        return mContext;
    }

    /** The list whose context the empty layout is inflated with. */
    public BaseRecyclerViewAdapter<T> setRecyclerView(XRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        return this;
    }

    public BaseRecyclerViewAdapter<T> setEmptyViewResId(int layoutId) {
        // A FrameLayout parent keeps the layout's size; the list may have no LayoutManager yet.
        Context context = mRecyclerView != null ? mRecyclerView.getContext() : mContext;
        View view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        mEmptyViewHolder = new AbsViewHolder(view) {
            @Override
            public void bindData(Object data, int position, Object... params) {
            }
        };
        notifyDataSetChanged();
        return this;
    }

    public AbsViewHolder getEmptyViewHolder() {
        return mEmptyViewHolder;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public int getDataListSize() {
        return mDataList.size();
    }

    /** The row at position, or null outside the rows (as for the empty row). */
    public T getItem(int position) {
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public void addData(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    private boolean isShowEmpty() {
        return mDataList.isEmpty() && mEmptyViewHolder != null;
    }

    @Override
    public int getItemCount() {
        return isShowEmpty() ? 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowEmpty() ? TYPE_EMPTY : 0;
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY && mEmptyViewHolder != null) {
            return mEmptyViewHolder;
        }
        View itemView = LayoutInflater.from(mContext).inflate(getConvertViewRsId(viewType), parent, false);
        return createViewHoler(itemView, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(AbsViewHolder holder, final int position) {
        if (holder == mEmptyViewHolder) {
            return;
        }
        final T item = getItem(position);
        holder.itemView.setOnClickListener(item == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null && item instanceof BaseBean) {
                    onItemClickListener.click((BaseBean) item, position);
                } else if (onItemClickListener != null && item instanceof String) {
                    onItemClickListener.click((String) item, position);
                }
            }
        });
        holder.bindData(item, position);
    }

    /** A row click, by the row's kind; a listener overrides the one it needs. */
    public interface OnItemClickListener {
        default void click(BaseBean item, int position) {
        }

        default void click(String item, int position) {
        }
    }
}
