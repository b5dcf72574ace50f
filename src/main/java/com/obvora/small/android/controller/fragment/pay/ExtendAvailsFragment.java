/*
 * Shows a list of promotion revenue records that has no pull-to-refresh or load-more. initData
 * builds the list around an ExtendAvailsAdapter wrapped in an LRecyclerViewAdapter, adds a divider
 * and a vertical layout, and starts queryRevenueStatisticsList. setUserVisibleHint repeats that
 * query each time the fragment becomes visible once the list exists. The callback parses the JSON
 * with Gson, fills the adapter on success and reports the refresh as complete. The iscash flag
 * limits the empty-result toast to times when the fragment is visible.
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
import com.obvora.small.android.controller.fragment.pay.adapter.ExtendAvailsAdapter;
import com.obvora.small.android.model.beans.RevenueStatisticsBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 推广收益
 */
public class ExtendAvailsFragment extends BaseFragmentNoHeader {
    @Override
    protected View inflateView(LayoutInflater layoutinflater) {
        // Uses the same a_pay_rank layout as the other record screens; initData expects
        // pay_rank_recycleview inside it.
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
     * Set only in initData; null means the list is not built, which setUserVisibleHint checks
     * before querying.
     */
    LRecyclerView mRecyclerView;
    private ExtendAvailsAdapter payRankAdapter;
    /**
     * Becomes true only when a visibility call finds the list built, so the empty-result toast
     * never appears for the load started from initData on its first run.
     */
    boolean iscash = false;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    protected void initData() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.pay_rank_recycleview);
        payRankAdapter = new ExtendAvailsAdapter(getActivity());
        // The wrapper is what LRecyclerView accepts; data is pushed into payRankAdapter, not into
        // the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(payRankAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Gestures are off, so only this fragment's queries change the rows.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        queryRevenueStatisticsList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint before initData is ignored by the null check; after that, each visible
        // hint fetches again, in addition to the fetch initData made.
        if (getUserVisibleHint() && null != mRecyclerView) {
            iscash = true;
            queryRevenueStatisticsList();
        } else {
            iscash = false;
        }

    }

    /**
     * 查询商家的推广收益流水
     */
    public void queryRevenueStatisticsList() {
        RequestService requestService = new RequestService(getActivity());
        requestService.getQueryRevenueStatisticsList(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String error) {
                ToastUtils.makeText("网络请求失败");
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                RevenueStatisticsBean recordBean = gson.fromJson(result, RevenueStatisticsBean.class);
                // Gson returns null for an empty reply; that case skips both branches and shows
                // nothing.
                if (recordBean != null && recordBean.getSuccess() == 1) {
                    List<RevenueStatisticsBean.ValueBean> value = recordBean.getValue();
                    // For a null or empty list the adapter keeps its previous rows, and a toast
                    // appears only while iscash is true.
                    if (value != null && value.size() != 0) {
                        payRankAdapter.setDataList(value);
                        // Tells LRecyclerView the refresh finished, passing 10; only a non-empty
                        // result reaches this call.
                        mRecyclerView.refreshComplete(10);
                    } else {
                        if (iscash) {
                            ToastUtils.makeText("没有推广收益记录，请返回");
                        }
                    }
                } else if (recordBean != null) {
                    ToastUtils.makeText(recordBean.getErrorMsg().toString());
                }
            }
        });
    }
}
