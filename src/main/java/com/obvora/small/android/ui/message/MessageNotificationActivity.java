/*
 * Shows one category of messages as a list. init reads the title and the category number from the
 * intent, and the number defaults to 1 when none was passed. getAdapter maps 1 to system
 * notifications and 2 to revenue notifications. setViewsValue sets up the empty view with a tip
 * built from the title and turns off load-more. It then hands the category to the presenter and
 * asks for the first page with initData(true).
 */
package com.obvora.small.android.ui.message;

import android.view.View;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.message.adapter.RevenueNotificationAdapter;
import com.obvora.small.android.ui.message.adapter.SystemNotificationAdapter;
import com.obvora.small.android.ui.message.logic.IMessageNotificationContract;
import com.obvora.small.android.ui.message.logic.MessageNotificationPresenter;
import com.lib.baseui.ui.activity.BaseRecyclerViewActivity;
import com.lib.baseui.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.lib.baseui.ui.mvp.Presenter;

/**
 * describ 消息列表
 */
@Presenter(MessageNotificationPresenter.class)
public class MessageNotificationActivity extends BaseRecyclerViewActivity<IMessageNotificationContract.IPresenter> implements IMessageNotificationContract.IView {
    private String titleName;
    private int skipPos;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_list;
    }

    @Override
    public void init() {
        titleName = getIntent().getStringExtra("key_string");
        // Matches the key_int value that MessageActivity.skip puts into the bundle.
        skipPos = getIntent().getIntExtra("key_int", 1);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void setViewsValue() {
        setupNavigationView(true).initBaseNavigation(this, titleName);
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_content);
        mAdapter.getEmptyViewHolder().setText(R.id.empty_tip_tv, "暂无" + titleName);
        getRecyclerView().setLoadingMoreEnabled(false);
        setupAdapter();
        if (getPresenter() != null) {
            // The presenter gets the category before initData, so the first load already uses it.
            getPresenter().setSkipType(skipPos);
            initData(true);
        }
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        switch (skipPos) {
            // 系统消息
            case 1:
                mAdapter = new SystemNotificationAdapter(mContext);
                break;
            // 收益消息
            case 2:
                mAdapter = new RevenueNotificationAdapter(mContext);
                break;
            // Any other number leaves mAdapter unchanged, so the method returns whatever it held
            // before.
            default:
                break;
        }
        return mAdapter;
    }

    @Override
    public void onClickDispatch(View v) {
    }
}
