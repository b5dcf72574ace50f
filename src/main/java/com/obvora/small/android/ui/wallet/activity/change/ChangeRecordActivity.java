/*
 * Shows a list of either small-change or commission records, with pull-to-refresh and load-more,
 * fed by the ChangeRecordPresenter named in the annotation. init reads the mode from the intent.
 * setViewsValue then uses that mode for the title and the empty-state text, attaches the adapter
 * and starts the first load.
 */
package com.obvora.small.android.ui.wallet.activity.change;

import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.wallet.activity.change.logic.ChangeRecordPresenter;
import com.obvora.small.android.ui.wallet.adapter.ChangeRecordAdapter;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;

/**
 * 零钱明细 / 佣金明细
 */
@Presenter(ChangeRecordPresenter.class)
public class ChangeRecordActivity extends BaseRecyclerViewActivity {

    /**
     * Screen mode read from the intent: 0 means small-change records, and any other value means
     * commission records.
     */
    private int mJumpSource;
    private String title;

    public int getRecyclerId() {
        return R.id.common_recycler_view_rv;
    }

    public int getContentViewRsId() {
        return R.layout.fragment_recycler_view;
    }

    public BaseRecyclerViewAdapter getAdapter() {
        return new ChangeRecordAdapter(mContext);
    }

    @Override
    public void init() {

        // A missing extra yields 0, so the screen defaults to change records. MyChangeActivity
        // only launches it with a nonzero value, which selects commission records.
        mJumpSource = getIntent().getIntExtra("key_int", 0);
        title = mJumpSource == 0 ? "零钱明细" : "佣金明细";
    }

    @Override
    public void initView() {

        getRecyclerView().setPullRefreshEnabled(true);
        getRecyclerView().setLoadingMoreEnabled(true);
    }

    @Override
    public void setViewsValue() {

        setupNavigationView(false).initBaseNavigation(ChangeRecordActivity.this, title);
        // The empty layout is set here because the next line reads its view holder to fill in the
        // tip text.
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_content);
        mAdapter.getEmptyViewHolder().setText(R.id.empty_tip_tv, "暂无" + (mJumpSource == 0 ? "零钱明细" : "佣金明细"));
        setupAdapter();
        // Runs after setupAdapter, so the adapter is wired before the first data request.
        initData(true);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onClickDispatch(View view) {
    }
}
