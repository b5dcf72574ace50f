/*
 * Wraps its first child between a header and a footer text view whose heights follow the drag.
 * Touch handling is a small state machine in mState. onInterceptTouchEvent decides from the first
 * moves whether a drag pulls down or up. onTouchEvent then resizes the matching tip, and on
 * release it either starts refreshing or loading and calls the listener, or snaps back to idle.
 * While refreshing or loading, touches pass to the child until refreshFinish or loadmoreFinish
 * resets the state and collapses both tips after a short delay.
 */
package com.obvora.small.android.view.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载容器。布局里放一个可滚动的子 View（getPullableView），头部和底部提示由本类添加。
 * 内容在顶部时下拉、在底部时上拉，超过阈值松手即回调 OnPullListener；refreshFinish / loadmoreFinish
 * （SUCCEED 或 FAIL）结束当前的刷新或加载。
 */
public class PullToRefreshLayout extends LinearLayout {
    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED is reported
     * as a failure.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;
    /**
     * IDLE, then PULL_DOWN or PULL_UP while a drag is followed, then REFRESHING or LOADING until
     * finish sets IDLE again.
     */
    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mThreshold;
    private final int mTouchSlop;
    private View mPullableView;
    private OnPullListener mListener;
    private boolean mPullDownEnable = true;
    private boolean mPullUpEnable = true;
    private int mState = IDLE;
    private float mDownY;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Release threshold of 60 dp in pixels, compared against half the finger's travel; at
        // density 3 it is 180 px, so the finger must move 360 px.
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = tip(context);
        mFooter = tip(context);
    }

    private TextView tip(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header is inserted at index 0, so this is the first child declared in
        // the layout.
        mPullableView = getChildAt(0);
        addView(mHeader, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        if (mPullableView != null) {
            // Height 0 with weight 1 lets the content take whatever height the two tips leave.
            mPullableView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public View getPullableView() {
        return mPullableView;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullDownEnable(boolean enable) {
        mPullDownEnable = enable;
    }

    public void setPullUpEnable(boolean enable) {
        mPullUpEnable = enable;
    }

    public void refreshFinish(int refreshResult) {
        finish(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadmoreFinish(int refreshResult) {
        finish(refreshResult == SUCCEED ? "加载成功" : "加载失败");
    }

    private void finish(String text) {
        // Nothing is running when the state is IDLE, so a second finish call is ignored.
        if (mState == IDLE) {
            return;
        }
        (mState == LOADING ? mFooter : mHeader).setText(text);
        mState = IDLE;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // The tips collapse 300 ms later only if no new drag has started meanwhile, so a
                // pull already under way keeps its tip.
                if (mState == IDLE) {
                    setTipHeight(mHeader, 0);
                    setTipHeight(mFooter, 0);
                }
            }
        }, 300);
    }

    private void setTipHeight(TextView tip, int height) {
        LayoutParams lp = (LayoutParams) tip.getLayoutParams();
        lp.height = height;
        // Reassigning the params makes the tip request a new layout with the changed height.
        tip.setLayoutParams(lp);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With no content view, or while refreshing or loading, every touch is left to the child.
        if (mPullableView == null || mState == REFRESHING || mState == LOADING) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            // Each gesture starts from IDLE, dropping any pull state left from the last one.
            mState = IDLE;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // A downward move past the touch slop counts only when the content is at its top; with
            // a 24 px slop, 30 px down on a list at its top intercepts as PULL_DOWN.
            if (mPullDownEnable && dy > mTouchSlop && !mPullableView.canScrollVertically(-1)) {
                mState = PULL_DOWN;
                return true;
            }
            // The mirror case: an upward move past the slop when the content cannot scroll further
            // down.
            if (mPullUpEnable && dy < -mTouchSlop && !mPullableView.canScrollVertically(1)) {
                mState = PULL_UP;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // && binds before ||, so this runs for every ACTION_DOWN, but for moves only while no
        // direction is chosen yet.
        if (ev.getAction() == MotionEvent.ACTION_DOWN || ev.getAction() == MotionEvent.ACTION_MOVE && mState == IDLE) {
            // 子 View 未消费按下事件（如空列表）时由这里判断拖动方向
            onInterceptTouchEvent(ev);
        }
        if (mState != PULL_DOWN && mState != PULL_UP) {
            // Claims the gesture whenever there is content, so later moves keep arriving here even
            // before a direction is found.
            return mPullableView != null;
        }
        // The cast applies to the absolute value before the division, so the tip grows at half the
        // finger's speed: 250 px of travel gives 125 px.
        int distance = (int) Math.abs(ev.getY() - mDownY) / 2;
        TextView tip = mState == PULL_DOWN ? mHeader : mFooter;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                setTipHeight(tip, distance);
                if (mState == PULL_DOWN) {
                    tip.setText(distance >= mThreshold ? "释放立即刷新" : "下拉刷新");
                } else {
                    tip.setText(distance >= mThreshold ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel never starts work, even past the threshold; only a release at or beyond
                // it does.
                if (distance >= mThreshold && ev.getAction() == MotionEvent.ACTION_UP) {
                    // The tip stays open at threshold height while the listener's work runs, until
                    // finish collapses it.
                    setTipHeight(tip, mThreshold);
                    boolean down = mState == PULL_DOWN;
                    mState = down ? REFRESHING : LOADING;
                    tip.setText(down ? "正在刷新..." : "正在加载...");
                    if (mListener != null) {
                        if (down) {
                            mListener.onRefresh(this);
                        } else {
                            mListener.onLoadMore(this);
                        }
                    }
                } else {
                    // A short pull or a cancel returns to IDLE and closes the tip at once.
                    mState = IDLE;
                    setTipHeight(tip, 0);
                }
                return true;
        }
        return true;
    }
}
