/*
 * Shows a pickable list of banks or, when started with the "branch" extra set to true, of branches
 * of the bank whose id arrives in the "bid" extra. The chosen id and name go back to the caller as
 * "bid" and "name" extras with RESULT_OK. setViewsValue reads the extras, builds the matching
 * adapter and asks the presenter for page 1. The presenter answers through the two callbacks,
 * which work out the page count from a response's total and switch load-more on or off. Searching
 * restarts branch paging at page 1 with the typed name, and scrolling to the end asks for the next
 * page.
 */
package com.obvora.small.android.ui.business.verify.bank;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.denong.doluck.widget.divider.RecycleViewDividerNoLast;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.bank.BankBranchList;
import com.obvora.small.android.data.bean.bank.BankList;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.verify.bank.logic.BankPresenter;
import com.obvora.small.android.ui.business.verify.bank.logic.IBankListContact;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lib.baseui.ui.mvp.Presenter;

/**
 * The activity is its own XRecyclerView loading listener, so onLoadMore drives each next-page
 * request.
 */
@Presenter(value = BankPresenter.class)
public class BankListActivity extends BaseLuckActivity<IBankListContact.IBankListPresenter> implements IBankListContact.IBankListView, XRecyclerView.LoadingListener {

    @BindView(R.id.view_payee_manager_list_title_txt)
    TextView title;
    @BindView(R.id.view_payee_manager_list_title_add)
    TextView nextStep;
    @BindView(R.id.activity_bank_list)
    XRecyclerView xRecyclerView;
    @BindView(R.id.bank_list_search_lay)
    View searchLay;
    @BindView(R.id.search_input)
    EditText searchInput;
    @BindView(R.id.empty_layout)
    View empty_layout;

    private AdapterBankList adapterBankList;
    private AdapterBranchBankList adapterBranchBankList;

    /**
     * Read once from the intent in setViewsValue. It decides which adapter exists, so the other
     * adapter field stays null for the life of the screen.
     */
    private boolean branch;
    /**
     * Parent bank id, passed to every branch request; bank-mode requests never send it.
     */
    String bankId;
    /**
     * Last non-empty search text, null before any search. It also decides whether a first-page
     * branch result replaces or appends.
     */
    String bankName;

    /**
     * page_size is 50 in both modes. pageCount of -1 means the count is not yet known, so the next
     * response with a total computes it; page is 1-based.
     */
    int page_size = 50;
    int pageCount = -1;
    int page = 1;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the search, so each change resets paging and sends a new
                // request. Empty text is ignored inside searchBranchBank.
                searchBranchBank();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void setViewsValue() {
        // A missing "branch" extra defaults to bank mode.
        branch = getIntent().getBooleanExtra("branch", false);
        bankId = getIntent().getStringExtra("bid");
        // initList reads branch, so it has to run after the extra is read.
        initList();
        if (branch) {
            title.setText("选择支行");
            nextStep.setText("保存");
            getPresenter().requestBranchBankList(bankName, bankId, page_size, page);
            searchLay.setVisibility(View.VISIBLE);
        } else {
            title.setText("选择银行卡");
            nextStep.setText("保存");
            getPresenter().requestBankList(page_size, page);
            searchLay.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.search_btn)
    void searchBranchBank() {
        // Empty text returns early and leaves paging and the current list as they are, so clearing
        // the box does not reload the unfiltered list.
        bankName = searchInput.getText().toString();
        if (TextUtils.isEmpty(bankName)) {
            return;
        }
        // A new search restarts at page 1 and forces pageCount to be recomputed from the new
        // total.
        page = 1;
        pageCount = -1;
        getPresenter().requestBranchBankList(bankName, bankId, page_size, page);
    }

    @OnClick(R.id.view_payee_manager_list_title_back_btn)
    void finishThis() {
        finish();
    }

    @OnClick(R.id.view_payee_manager_list_title_add)
    void rightBtnClick() {
        // Reads the selection from whichever adapter exists for the mode. Both id and name must be
        // non-empty; otherwise a toast is shown and the screen stays open.
        if (branch) {
            String bid = adapterBranchBankList.getSelectBranchBankId();
            String name = adapterBranchBankList.getSelectBranchBankName();
            if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(name)) {
                showToast("请选择支行信息", true);
            } else {
                // Both modes use the same result keys, so the caller reads "bid" and "name" either
                // way.
                Intent data = new Intent();
                data.putExtra("bid", adapterBranchBankList.getSelectBranchBankId());
                data.putExtra("name", adapterBranchBankList.getSelectBranchBankName());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        } else {
            String bid = adapterBankList.getSelectBankId();
            String name = adapterBankList.getSelectBankName();
            if (TextUtils.isEmpty(bid) || TextUtils.isEmpty(name)) {
                showToast("请选择开户行", true);
            } else {
                Intent data = new Intent();
                data.putExtra("bid", adapterBankList.getSelectBankId());
                data.putExtra("name", adapterBankList.getSelectBankName());
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * Only the adapter for the current mode is created. rightBtnClick and the callbacks must
     * follow the same branch flag or they would hit the null adapter.
     */
    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecycleViewDividerNoLast recycleViewDividerNoLast = new RecycleViewDividerNoLast(this, 0);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.addItemDecoration(recycleViewDividerNoLast);
        if (branch) {
            adapterBranchBankList = new AdapterBranchBankList(this);
            xRecyclerView.setAdapter(adapterBranchBankList);
        } else {
            adapterBankList = new AdapterBankList(this);
            xRecyclerView.setAdapter(adapterBankList);
        }
        // Pull-to-refresh stays off, matching the empty onRefresh. Load-more starts off until a
        // callback sees further pages.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onClickDispatch(View v) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and is not rolled back if the request fails.
        page++;
        if (branch) {
            getPresenter().requestBranchBankList(bankName, bankId, page_size, page);
        } else {
            getPresenter().requestBankList(page_size, page);
        }
    }

    @Override
    public void requestBankListCallback(boolean success, BankList bankList) {
        // loadMoreComplete runs first, so the loading footer clears even for an empty or null
        // response.
        xRecyclerView.loadMoreComplete();
        if (bankList != null && bankList.getLists() != null && !bankList.getLists().isEmpty()) {
            // Example: a total of 120 gives pageCount 3, and load-more turns off once page reaches
            // 3.
            if (pageCount == -1) getPageCount(bankList.getTotal());
            if (page >= pageCount) {
                xRecyclerView.setLoadingMoreEnabled(false);
            } else {
                xRecyclerView.setLoadingMoreEnabled(true);
            }
            // Page 1 replaces the adapter's data; later pages go through setBankList.
            if (page == 1) adapterBankList.reSetBankList(bankList.getLists());
            else adapterBankList.setBankList(bankList.getLists());
        } else {
            // An empty or null list turns load-more off and leaves the adapter's data untouched.
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void requestBranchBankListCallback(boolean success, BankBranchList bankBranchList) {
        // Unlike the bank callback, an empty branch list still enters this block, so a search with
        // no hits reaches the empty-view switch below.
        if (bankBranchList != null) {
            if (pageCount == -1) getPageCount(bankBranchList.getTotal());
            if (page >= pageCount) {
                xRecyclerView.setLoadingMoreEnabled(false);
            } else {
                xRecyclerView.setLoadingMoreEnabled(true);
            }
            // A searched first page replaces the list. The first page of the unfiltered load has
            // no search text, so it goes to setBankBranches instead.
            if (page == 1 && !TextUtils.isEmpty(bankName)) {
                adapterBranchBankList.resetBankBranches(bankBranchList.getLists());
            } else {
                adapterBranchBankList.setBankBranches(bankBranchList.getLists());
            }
            xRecyclerView.loadMoreComplete();
            // The empty view replaces the list whenever the adapter holds no items after this
            // response.
            if (adapterBranchBankList.getItemCount() == 0) {
                empty_layout.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            } else {
                empty_layout.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            xRecyclerView.loadMoreComplete();
            xRecyclerView.setLoadingMoreEnabled(false);
        }
    }

    /**
     * Ceiling division: a total of 120 with page_size 50 gives (120 + 49) / 50 = 3. A total of 0
     * gives 0, so page 1 >= 0 disables load-more.
     */
    private void getPageCount(int total) {
        pageCount = (total + page_size - 1) / page_size;
    }
}
