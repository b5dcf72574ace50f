/*
 * Looks up a branch store from numeric text the user types and hands the chosen result on for
 * binding. A search starts from either the keyboard's search action or the search button, and both
 * reach startSearch. startSearch forwards only digit-only input to the presenter. searchCallback
 * replaces the list with the found item. Tapping that item opens BranchStoreBindActivity and
 * resets the screen.
 */
package com.obvora.small.android.ui.branchstore;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.denong.doluck.widget.divider.RecycleViewDivider;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.BranchStoreItem;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.branchstore.logic.IBranchStoreSearchContact;
import com.obvora.small.android.ui.branchstore.logic.presenter.BranchStoreSearchPresenter;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.device.KeyboardUtils;

import java.io.Serializable;

@Presenter(BranchStoreSearchPresenter.class)
public class BranchStoreSearchActivity extends BaseLuckActivity<IBranchStoreSearchContact.IBranchStoreSearchPresenter> implements IBranchStoreSearchContact.IBranchStoreSearchView ,OnRecyclerItemClickListener {

    /**
     * Created in initRecycler during setViewsValue; searchCallback and onItemClick both read it.
     */
    BrachStoreSearchListAdapter adapter;

    @BindView(R.id.activity_branch_store_search_recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.view_branch_store_search_input)
    EditText editText;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_branch_store_search;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action triggers a lookup; other editor actions are ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    startSearch();
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // for it still runs.
                return false;
            }
        });
    }

    @Override
    public void onClickDispatch(View view) {

    }

    @Override
    public void setViewsValue() {
        initRecycler();
    }

    @Override
    public void onItemClick(Object item, int position) {
        Bundle bundle = new Bundle();
        // Passed under "item"; the row object must be Serializable for this cast to succeed.
        bundle.putSerializable("item", (Serializable) adapter.getDataList().get(position));
        ActivityUtils.launchActivity(this,BranchStoreBindActivity.class,bundle);
        // Input and results are cleared after launching, so returning to this screen shows an
        // empty search.
        editText.setText("");
        adapter.clearData();
    }

    @OnClick(R.id.view_branch_store_search_btn)
    void startSearch() {
        String string = editText.getText().toString().trim();
        // Only non-empty digit-only input reaches the presenter. TextUtils.isDigitsOnly is also true for an
        // empty string.
        if (!TextUtils.isEmpty(string) && TextUtils.isDigitsOnly(string)) {
            getPresenter().startSearch(string);
        }
        // The keyboard is hidden whether or not a search was sent; for " 123 " the trimmed "123"
        // is sent, and for "12a" nothing is sent.
        KeyboardUtils.hideInputForce(this);
    }

    @Override
    public void searchCallback(boolean success, BranchStoreItem item) {
        // On failure the previous results stay; on success the list is emptied and then holds just
        // the returned item.
        if (success) {
            adapter.getDataList().clear();
            adapter.addData(item);
        }
    }

    private void initRecycler() {
        adapter = new BrachStoreSearchListAdapter(this);
        adapter.setRecyclerView(recyclerView).setEmptyViewResId(R.layout.empty_layout_content);
        adapter.getEmptyViewHolder().setText(R.id.empty_tip_tv,"暂无搜索结果");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        new RecycleViewDivider(this, 0);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are off because the callback delivers one item rather than pages.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(this);
    }

}
