// Stand-in for LRecyclerView (com.github.jdsjlzx): the pull-to-refresh, load-more list, on the XRecyclerView stand-in.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LRecyclerView extends XRecyclerView {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) refreshListener.onRefresh();
            }

            @Override
            public void onLoadMore() {
                if (loadMoreListener != null) loadMoreListener.onLoadMore();
            }
        });
    }

    public void setAdapter(LRecyclerViewAdapter adapter) {
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        setLoadingMoreEnabled(enabled);
    }

    /** The lines here are text only: the original's progress styles have nothing to draw. */
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        refreshView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(refreshView, hintColor, backgroundColor);
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        color(footerView, hintColor, backgroundColor);
    }

    private void color(TextView v, int hintColor, int backgroundColor) {
        v.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        v.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** Hints while loading and when there is no more; the network-error hint has no state here. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        hints[1] = loading;
        hints[2] = noMore;
        update();
    }

    /** Ends a refresh or a load-more; the page size only sized the original's footer. */
    public void refreshComplete(int pageSize) {
        refreshComplete();
        loadMoreComplete();
    }
}
