// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): wraps its content, shows a header while refreshing after a pull down.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pulling down only shows the header and changes its text, with no drag offset or rebound
 * animation as in the library, and a released pull starts a refresh once it passes a fixed 60 dp.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener listener;
    private boolean enableLoadMore, refreshing;
    private int[] colors;
    private float downY = -1;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        RefreshHeader h = headerCreator == null ? null : headerCreator.createRefreshHeader(context, this);
        header = h != null ? h : new ClassicsHeader(context);
        if (colors != null) header.setPrimaryColors(colors);
        if (footerCreator != null) footer = footerCreator.createRefreshFooter(context, this);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        header.getView().setVisibility(GONE);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (footer != null) addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setEnableLoadMore(enableLoadMore);
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        colors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) colors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        if (header != null) header.setPrimaryColors(colors);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        // The footer is only shown or hidden; pulling up never starts a load-more here, unlike the
        // library.
        if (footer != null) footer.getView().setVisibility(enabled ? VISIBLE : GONE);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        header.onStateChanged(false, false);
        // The header is hidden at once, with no closing animation as in the library.
        header.getView().setVisibility(GONE);
        return this;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != header.getView() && (footer == null || c != footer.getView())) return !c.canScrollVertically(-1);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = contentAtTop() && !refreshing ? e.getY() : -1;
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && downY >= 0
                && e.getY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (downY < 0) return super.onTouchEvent(e);
        boolean far = e.getY() - downY > 60 * getResources().getDisplayMetrics().density;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                header.onStateChanged(far, false);
                header.getView().setVisibility(VISIBLE);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                if (far && e.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    header.onStateChanged(false, true);
                    if (listener != null) listener.onRefresh(this);
                } else finishRefresh();
                return true;
        }
        return true;
    }
}
