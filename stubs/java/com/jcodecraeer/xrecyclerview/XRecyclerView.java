// Stand-in for XRecyclerView (com.jcodecraeer:xrecyclerview): a RecyclerView with header views, pull-to-refresh and load-more.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH = 100000, TYPE_FOOTER = 100001, TYPE_HEADER = 100002;

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private final List<View> headers = new ArrayList<>();
    /** The refresh line above the headers and the load-more line at the end, and their texts (refreshing, loading, no more). */
    protected final TextView refreshView, footerView;
    /**
     * These fixed texts are the only refresh and load-more indicators in this stub; the library's
     * header and footer also have an arrow, a progress spinner and a last-refresh time.
     */
    protected final String[] hints = {"正在刷新...", "正在加载...", "没有更多了"};
    private WrapAdapter wrap;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true, loadingMoreEnabled = true;
    private boolean refreshing, loadingMore, noMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshView = line(context);
        footerView = line(context);
        update();
    }

    private static TextView line(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setPadding(0, 20, 0, 20);
        return v;
    }

    private static void show(TextView v, String text) {
        v.setText(text);
        int height = text == null ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        else if (lp.height != height) {
            lp.height = height;
            v.requestLayout();
        }
    }

    protected void update() {
        show(refreshView, refreshing && pullRefreshEnabled ? hints[0] : null);
        show(footerView, loadingMore ? hints[1] : noMore ? hints[2] : null);
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        update();
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) loadingMore = false;
        update();
        if (wrap != null) wrap.notifyDataSetChanged();
    }

    /** Shows the refreshing state without asking the listener. */
    public void showRefresh() {
        refreshing = true;
        update();
    }

    public void refresh() {
        if (!pullRefreshEnabled || listener == null) return;
        showRefresh();
        listener.onRefresh();
    }

    public void refreshComplete() {
        refreshing = false;
        setNoMore(false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        update();
    }

    public void setNoMore(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        update();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrap = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrap);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return wrap != null && wrap.inner(position) < 0 ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only for a LinearLayoutManager or GridLayoutManager here; the
        // library also handles a StaggeredGridLayoutManager by reading its last visible positions.
        if (state != SCROLL_STATE_IDLE || listener == null || wrap == null || !loadingMoreEnabled
                || loadingMore || noMore || refreshing || !(getLayoutManager() instanceof LinearLayoutManager)) return;
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= wrap.getItemCount() - 2 && wrap.adapter.getItemCount() > 0) {
            loadingMore = true;
            update();
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) downY = e.getRawY();
        else if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
            // In this stub, refresh starts only on release, after the finger moved down more than
            // 150 raw pixels while the list was at its top. The library instead shows a header
            // that grows with the drag.
            boolean pulled = downY >= 0 && e.getRawY() - downY > 150 && !canScrollVertically(-1);
            downY = -1;
            if (pulled && !refreshing && !loadingMore) refresh();
        }
        return super.onTouchEvent(e);
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        /** The inner adapter's position, or -1 for the refresh line, headers and footer. */
        int inner(int position) {
            int p = position - 1 - headers.size();
            return p >= 0 && p < adapter.getItemCount() ? p : -1;
        }

        @Override
        public int getItemCount() {
            return 1 + headers.size() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_REFRESH;
            if (position <= headers.size()) return TYPE_HEADER + position - 1;
            int p = inner(position);
            return p < 0 ? TYPE_FOOTER : adapter.getItemViewType(p);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = viewType == TYPE_REFRESH ? refreshView : viewType == TYPE_FOOTER ? footerView
                    : viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headers.size() ? headers.get(viewType - TYPE_HEADER) : null;
            if (v == null) return adapter.onCreateViewHolder(parent, viewType);
            if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
            return new ViewHolder(v) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int p = inner(position);
            if (p >= 0) adapter.onBindViewHolder(holder, p);
        }
    }
}
