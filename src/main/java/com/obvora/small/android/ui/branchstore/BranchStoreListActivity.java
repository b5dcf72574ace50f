/*
 * Lists branch stores and links to the search and detail screens. setViewsValue builds a custom
 * title bar whose bind button opens BranchStoreSearchActivity and whose back button finishes the
 * activity. It then sets up the recycler and asks the presenter for the list, and
 * requestListCallback appends the results to the adapter. Tapping a row opens
 * BranchStoreInfoActivity with that row's item.
 */
package com.obvora.small.android.ui.branchstore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.BranchStoreList;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreListContact;
import com.obvora.small.android.ui.branchstore.logic.presenter.BranchStoreListPresenter;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;

@Presenter(BranchStoreListPresenter.class)
public class BranchStoreListActivity extends BaseLuckActivity<IBranchStoreListContact.IBranchStoreListPresenter> implements IBranchStoreListContact.IBranchStoreListView, OnRecyclerItemClickListener {

    @BindView(R.id.activity_branch_store_recycler)
    XRecyclerView recyclerView;

    /**
     * Backs the recycler and also supplies the stored item for a tapped position.
     */
    BrachStoreListAdapter adapter;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_branch_store_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClickDispatch(View view) {
    }

    @Override
    public void setViewsValue() {
        setupNavigationView(R.layout.view_branch_store_list_title,false).initBaseNavigation(this)
                .setOnClickListener(R.id.view_branch_store_list_title_bind, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityUtils.launchActivity(BranchStoreListActivity.this,BranchStoreSearchActivity.class);
                    }
                }).setOnClickListener(R.id.view_branch_store_list_title_back_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BranchStoreListActivity.this.finish();
            }
        });
        // The adapter has to exist before the request below, because requestListCallback appends
        // to it.
        initRecycler();
        // Pull to refresh and load-more are turned off in initRecycler, so this is the only list
        // request this activity sends.
        getPresenter().requestList(1,20)  ;
    }

    @Override
    public void requestListCallback(boolean success, BranchStoreList list) {
        // Failed or null responses change nothing; results are appended with addData, so a second
        // callback would add to the rows already shown.
        if (success && list!= null) {
            this.adapter.addData(list.getLists());
        }
    }

    @Override
    public void onItemClick(Object item, int position) {
        Bundle bundle = new Bundle();
        // Passed under "store", the key BranchStoreInfoActivity reads in init.
        bundle.putSerializable("store", adapter.getSelectItem(position));
        ActivityUtils.launchActivity(this,BranchStoreInfoActivity.class,bundle);
    }

    private void initRecycler() {
        adapter = new BrachStoreListAdapter(this);
        adapter.setRecyclerView(recyclerView).setEmptyViewResId(R.layout.empty_layout_content);
        // Sets the text of the placeholder layout registered with setEmptyViewResId.
        adapter.getEmptyViewHolder().setText(R.id.empty_tip_tv,"暂无分店");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        // The activity itself receives row taps through onItemClick.
        adapter.setOnRecyclerItemClickListener(this);
    }

}
