/*
 * Shows a paged list of red packets fetched with type "2", using the same pull-to-refresh scheme
 * as CurrentEffectiveFragment. Pull-down resets page to 1 and sets isRefresh, and pull-up
 * increments page and sets isLoadMore. queryRedPacketList then merges each response into list by
 * those flags before rebinding a new VaildFragmetAdapter. This fragment registers no row click
 * handling and no click listener on next_step; the button is only hidden, together with the list,
 * when the empty-state panel is shown.
 */
package com.obvora.small.android.controller.activity.redpacket.RedPacketFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.redpacket.adapter.VaildFragmetAdapter;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketListBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class EndRedPacketFragment extends BaseFragmentNoHeader {
    private ListView lv_fram_1;
    private VaildFragmetAdapter vaildFragmetAdapter;
    private List<QueryRedPacketListBean.ValueBean> list = new ArrayList<>();
    private LinearLayout ll_envelpe_f;
    private Button next_step;
    private TextView tv_gone;

    /**
     * 1-based page number: reset to 1 on pull-down, incremented on pull-up, and decremented again
     * if that load-more request fails.
     */
    private int page = 1;
    private int pageSize = 10;
    private PullToRefreshLayout mPrLayoutMan;

    /**
     * isRefresh makes the next successful response replace list, and isLoadMore makes it append.
     * With both false, as on the first load from initData, the response is appended without ending
     * a pull animation.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;


    /**
     * Assigned in onClick and cleared in onDestroy only when it still refers to this fragment.
     */
    public static EndRedPacketFragment instance;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.a_current_effective_fram, null);
    }

    @Override
    protected void initData() {
        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_fram);
        lv_fram_1 = (ListView) mPrLayoutMan.getPullableView();
        ll_envelpe_f = (LinearLayout) findViewById(R.id.ll_envelpe_f);
        next_step = (Button) findViewById(R.id.next_step);
        tv_gone = (TextView) findViewById(R.id.tv_gone);

        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                queryRedPacketList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                isLoadMore = true;
                isRefresh = false;
                page++;
                // A size that is not a multiple of pageSize means the last page came back short,
                // for example 17 % 10 = 7, so no request is sent. An empty list gives 0 % 10 = 0
                // and still queries.
                if (list.size() % pageSize != 0) {
                    mPrLayoutMan.refreshFinish(0);
                    ToastUtils.makeText("当前已是最大条数");
                    return;
                }
                queryRedPacketList();
            }
        });

        queryRedPacketList();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The clicked view is not inspected, so any click routed here only records the instance.
        instance = this;

    }

    //已停用红包
    public void queryRedPacketList() {
        RequestService requestService = new RequestService(getActivity());
        // The first argument "2" is the only request difference from CurrentEffectiveFragment,
        // which sends "1"; page and pageSize are sent as strings.
        requestService.queryRedPacketList("2", "", "" + page, "" + pageSize, new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call request, String exception) {
                ToastUtils.makeText(exception);
                // Unlike CurrentEffectiveFragment, every failure ends the pull animation first and
                // rolls back page for any failed load-more. The empty-state panel appears only
                // when no rows were loaded, so existing rows survive a failed refresh.
                mPrLayoutMan.refreshFinish(0);
                if (isLoadMore) {
                    isLoadMore = false;
                    page--;
                }
                if (list.size() == 0) {
                    mPrLayoutMan.setVisibility(View.GONE);
                    ll_envelpe_f.setVisibility(View.VISIBLE);
                    lv_fram_1.setVisibility(View.GONE);
                    next_step.setVisibility(View.GONE);
                }

            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                QueryRedPacketListBean queryRedPacketListBean = gson.fromJson(result, QueryRedPacketListBean.class);
                // Any result other than 1 only toasts the error message; list, adapter and
                // visibility stay as they were.
                if (queryRedPacketListBean.isSuccess() == 1) {
                    if (queryRedPacketListBean.getValue().size() != 0) {
                        ll_envelpe_f.setVisibility(View.GONE);
                        if (isRefresh) {
                            isRefresh = false;
                            list.clear();
                            list.addAll(queryRedPacketListBean.getValue());
                            mPrLayoutMan.refreshFinish(0);
                        } else if (isLoadMore) {
                            isLoadMore = false;
                            list.addAll(queryRedPacketListBean.getValue());
                            mPrLayoutMan.refreshFinish(0);
                        } else {
                            list.addAll(queryRedPacketListBean.getValue());
                        }
                    } else {
                        // An empty page stops the pull animation. The panel replaces the list only
                        // if list is still empty, so an empty load-more after full pages keeps the
                        // rows already shown.
                        mPrLayoutMan.refreshFinish(0);
                        if (list.size() == 0) {
                            mPrLayoutMan.setVisibility(View.GONE);
                            ll_envelpe_f.setVisibility(View.VISIBLE);
                            lv_fram_1.setVisibility(View.GONE);
                            next_step.setVisibility(View.GONE);
                        }
                    }
                    // Binding a fresh adapter over the shared list after each success makes the
                    // ListView show the merged rows.
                    vaildFragmetAdapter = new VaildFragmetAdapter(getActivity(), list);
                    lv_fram_1.setAdapter(vaildFragmetAdapter);
                } else {
                    ToastUtils.makeText(queryRedPacketListBean.getErrorMsg().toString());
                }
            }
        });
    }
}
