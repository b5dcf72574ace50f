/*
 * Shows a list of withdrawal records that has no pull-to-refresh or load-more. initData finds the
 * list in the inflated layout, wraps a CrashWithDrawalRecordAdapter in an LRecyclerViewAdapter,
 * adds a divider and a vertical layout, and then starts queryChargeAnnalList. setUserVisibleHint
 * starts the same query again whenever the fragment becomes visible after the list exists. The
 * query parses the JSON reply with Gson and, on success, hands the record list to the adapter. The
 * iscash flag set by setUserVisibleHint decides whether an empty result raises a toast.
 */
package com.obvora.small.android.controller.fragment.pay;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.controller.fragment.pay.adapter.CrashWithDrawalRecordAdapter;
import com.obvora.small.android.model.beans.pay.CashWithdrawaRecordBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 提现记录界面
 */
public class CashWithdrawalRecordFragment extends BaseFragmentNoHeader {
    @Override
    protected View inflateView(LayoutInflater layoutinflater) {
        // Inflates the a_pay_rank layout without a parent, and initData then looks up
        // pay_rank_recycleview in it, so this layout must contain that id.
        return layoutinflater.inflate(R.layout.a_pay_rank, null);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Assigned only in initData, so setUserVisibleHint treats null here as "list not built yet".
     */
    LRecyclerView mRecyclerView;
    private CrashWithDrawalRecordAdapter payRankAdapter;
    /**
     * True only while the last setUserVisibleHint call found the fragment visible with the list
     * built; the query callback reads it to decide whether an empty result shows a toast.
     */
    boolean iscash = false;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void initData() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.pay_rank_recycleview);
        payRankAdapter = new CrashWithDrawalRecordAdapter(getActivity());
        // LRecyclerView takes its adapter through this wrapper, while query results go to
        // payRankAdapter directly.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(payRankAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With both gestures off, the rows change only when a query result arrives.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        // On the first run iscash is still false, because it becomes true only once mRecyclerView
        // is set, so an empty first result shows no toast.
        queryChargeAnnalList();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check keeps a visibility change that comes before initData from querying; every
        // later visible call reloads, so the list may be requested both from initData and from
        // here.
        if (getUserVisibleHint() && null != mRecyclerView) {
            iscash = true;
            queryChargeAnnalList();
        } else {
            iscash = false;
        }

    }

    /**
     * 查询商家提现记录
     */
    public void queryChargeAnnalList() {
        RequestService requestService = new RequestService(getActivity());
        requestService.getQueryMerchantExtractCashList(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String error) {
                ToastUtils.makeText("网络请求失败");
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                CashWithdrawaRecordBean recordBean = gson.fromJson(result, CashWithdrawaRecordBean.class);
                // isSuccess returns a number; only 1 counts as success, and any other value shows
                // the reply's error message.
                if (recordBean.isSuccess() == 1) {
                    List<CashWithdrawaRecordBean.ValueBean> value = recordBean.getValue();
                    // A null or empty list leaves the adapter's current rows as they are and only
                    // toasts while iscash is true.
                    if (value != null && value.size() != 0) {
                        payRankAdapter.setDataList(recordBean.getValue());
                    } else {
                        if (iscash) {
                            ToastUtils.makeText("没有提现记录，请返回");
                        }
                    }
                } else {
                    ToastUtils.makeText(recordBean.getErrorMsg().toString());
                }
            }
        });
    }
}
