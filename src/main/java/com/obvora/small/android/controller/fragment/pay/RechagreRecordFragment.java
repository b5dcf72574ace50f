/*
 * Shows a list of payment records that has no pull-to-refresh or load-more. initData wires a
 * PayRankRecordAdapter through an LRecyclerViewAdapter into the list, adds a divider and a
 * vertical layout, then calls queryChargeAnnalList. setUserVisibleHint calls the same query each
 * time the fragment becomes visible after the list is built, and sets isHint. The callback parses
 * the JSON with Gson, passes a non-empty list to the adapter, and uses isHint to decide whether an
 * empty result shows a toast.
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
import com.obvora.small.android.controller.fragment.pay.adapter.PayRankRecordAdapter;
import com.obvora.small.android.model.beans.pay.PayRankBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;

import java.util.List;

import okhttp3.Call;

/**
 * 支付流水界面
 */
public class RechagreRecordFragment extends BaseFragmentNoHeader {
    @Override
    protected View inflateView(LayoutInflater layoutinflater) {
        // Shares the a_pay_rank layout with the other record fragments; it must hold
        // pay_rank_recycleview for initData.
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
     * Assigned only in initData; setUserVisibleHint reads null as "not built yet".
     */
    LRecyclerView mRecyclerView;
    private PayRankRecordAdapter payRankAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * True only when the last visibility call saw the fragment visible with the list built; gates
     * the empty-result toast.
     */
    boolean isHint = false;

    @Override
    protected void initData() {
        mRecyclerView = (LRecyclerView) findViewById(R.id.pay_rank_recycleview);
        payRankAdapter = new PayRankRecordAdapter(getActivity());
        // LRecyclerView needs this wrapper as its adapter; results are written to payRankAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(payRankAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setPullRefreshEnabled(false);
        // With both gestures off, rows change only through queryChargeAnnalList.
        mRecyclerView.setLoadMoreEnabled(false);

        // isHint is still false on the first run, so an empty result from this load shows no
        // toast.
        queryChargeAnnalList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Skips querying until initData has built the list; afterwards every visible call fetches
        // again.
        if (getUserVisibleHint() && null != mRecyclerView) {
            isHint = true;
            queryChargeAnnalList();
        } else {
            isHint = false;
        }
    }

    /**
     * 查询支付流水
     */
    public void queryChargeAnnalList() {
        RequestService requestService = new RequestService(getActivity());
        requestService.queryChargeAnnalList(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String error) {
                ToastUtils.makeText("网络请求失败");
            }

            @Override
            public void requestSuccess(Call call, String result) {
                Gson gson = new Gson();
                PayRankBean rankBean = gson.fromJson(result, PayRankBean.class);
                // A null parse result, which Gson gives for an empty reply, skips both branches; a
                // code other than 1 shows the error message.
                if (rankBean != null && rankBean.isSuccess() == 1) {
                    List<PayRankBean.ValueBean> value = rankBean.getValue();
                    // A null or empty list keeps the current rows and toasts only while isHint is
                    // true.
                    if (value!=null&&value.size()!=0){
                        payRankAdapter.setDataList(rankBean.getValue());
                    }else{
                        if (isHint){
                        ToastUtils.makeText("没有充值记录，请返回");
                        }
                    }
                } else if (rankBean != null) {
                    ToastUtils.makeText(rankBean.getErrorMsg().toString());
                }
            }
        });
    }
}
