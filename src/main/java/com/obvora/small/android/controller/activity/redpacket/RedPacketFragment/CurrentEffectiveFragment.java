/*
 * Shows a paged list of red packets fetched with type "1" inside a pull-to-refresh layout.
 * Pull-down and pull-up adjust page and the isRefresh/isLoadMore flags, then call
 * queryRedPacketList. Each successful response is merged into list according to those flags, and a
 * new VaildFragmetAdapter is bound over the same list; an empty result or a failure swaps the list
 * for an empty-state panel. Tapping a row opens RedEnvelopeNameActivity with that row's details
 * and finishes the host activity. The next_step button opens CreationRedPacketActivity and is
 * disabled unless BaseApplication.isBoss is set.
 */
package com.obvora.small.android.controller.activity.redpacket.RedPacketFragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.redpacket.CreationRedPacketActivity;
import com.obvora.small.android.controller.activity.redpacket.RedEnvelopeNameActivity;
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

public class CurrentEffectiveFragment extends BaseFragmentNoHeader {
    ListView lv_fram_1;
    Dialog loadingDialog;
    Button next_step;
    VaildFragmetAdapter vaildFragmetAdapter;
    /**
     * Holds every page received so far. It is cleared only on a successful non-empty refresh, and
     * its size drives both the end-of-list check and the empty-state decision.
     */
    List<QueryRedPacketListBean.ValueBean> list = new ArrayList<>();
    LinearLayout ll_envelpe_f;
    TextView tv_gone;
    /**
     * Set to this fragment on any click and cleared in onDestroy only if it still points here, so
     * an older fragment being destroyed does not wipe a newer fragment's reference.
     */
    public static CurrentEffectiveFragment instance;

    /**
     * 1-based page number sent with each request: pull-down resets it to 1, pull-up increments it,
     * and a failed load-more with rows already shown decrements it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private PullToRefreshLayout mPrLayoutMan;

    /**
     * These two flags tell requestSuccess how to merge the next response: refresh replaces list
     * and load-more appends. With neither set, as on the first load from initData, the rows are
     * appended without calling refreshFinish.
     */
    private boolean isRefresh = false;
    private boolean isLoadMore = false;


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
        next_step.setOnClickListener(this);
        tv_gone = (TextView) findViewById(R.id.tv_gone);
        // Each pull gesture sets one flag and clears the other before querying, so the response
        // handler knows which gesture it answers.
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
                // A count that is not a multiple of 10 means the last page came back short, so no
                // more pages exist. For example, 23 % 10 = 3 stops here.
                if (list.size() % pageSize != 0) {
                    mPrLayoutMan.refreshFinish(0);
                    ToastUtils.makeText("当前已是最大条数");
                    return;
                }
                queryRedPacketList();
            }
        });
        lv_fram_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from whatever adapter is bound at click time; requestSuccess
                // replaces that adapter on every success, so position indexes the current list.
                VaildFragmetAdapter adapters = (VaildFragmetAdapter) parent.getAdapter();
                QueryRedPacketListBean.ValueBean redPacket = (QueryRedPacketListBean.ValueBean) adapters.getItem(position);
                Intent intent = new Intent();
                if (redPacket != null) {
                    // id and qr_type are turned into strings by concatenation, while title is
                    // passed as it is.
                    intent.putExtra("id", redPacket.getId() + "");
                    intent.putExtra("qr_type", redPacket.getQr_type() + "");
                    intent.putExtra("title", redPacket.getRp_title());
                    intent.setClass(getActivity(), RedEnvelopeNameActivity.class);
                }
                startActivity(intent);
                // Finishing the host activity means leaving RedEnvelopeNameActivity does not
                // return to this list.
                getActivity().finish();
            }
        });
        queryRedPacketList();

        // Runs after the first request has been sent; the button stays visible but cannot be
        // pressed unless isBoss is true.
        if (!BaseApplication.isBoss) {
            next_step.setEnabled(false);
        }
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
        instance = this;
        switch (view.getId()) {
            case R.id.next_step:
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreationRedPacketActivity.class);
                intent.setFlags(1);
                startActivity(intent);
                break;

        }
    }

    //查询有效的红包
    public void queryRedPacketList() {
        RequestService requestService = new RequestService(getActivity());
        // page and pageSize are sent as strings. The first argument "1" is what separates this
        // list from EndRedPacketFragment's, which sends "2".
        requestService.queryRedPacketList("1", "", "" + page, "" + pageSize, new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call request, String exception) {
                ToastUtils.makeText(exception);
                // A failed load-more with rows already shown undoes page++ so the next pull asks
                // for the same page again (page 3 goes back to 2), and the existing rows stay
                // visible.
                if (isLoadMore && list.size() != 0) {
                    isLoadMore = false;
                    page--;
                    mPrLayoutMan.refreshFinish(0);
                    return;
                }
                // Any other failure, including a failed refresh or the first load, hides the list
                // and shows the empty-state panel with its message.
                mPrLayoutMan.setVisibility(View.GONE);
                mPrLayoutMan.refreshFinish(0);
                ll_envelpe_f.setVisibility(View.VISIBLE);
                tv_gone.setText("当前暂无养老金红包");
                lv_fram_1.setVisibility(View.GONE);
            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                QueryRedPacketListBean queryRedPacketListBean = gson.fromJson(result, QueryRedPacketListBean.class);
                // isSuccess returns an int here. Any value other than 1 only toasts the error
                // message and leaves list and the views unchanged.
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
                        // An empty page ends the pull animation. The empty-state panel appears
                        // only when nothing has been loaded at all, so an empty load-more keeps
                        // the earlier rows.
                        mPrLayoutMan.refreshFinish(0);
                        if (list.size() == 0) {
                            mPrLayoutMan.setVisibility(View.GONE);
                            ll_envelpe_f.setVisibility(View.VISIBLE);
                            tv_gone.setText("当前暂无养老金红包");
                            lv_fram_1.setVisibility(View.GONE);
                        }
                    }
                    // A new adapter is built over the same list on each success, which rebinds the
                    // ListView even when the page was empty.
                    vaildFragmetAdapter = new VaildFragmetAdapter(getActivity(), list);
                    lv_fram_1.setAdapter(vaildFragmetAdapter);
                } else {
                    ToastUtils.makeText(queryRedPacketListBean.getErrorMsg().toString());
                }
            }
        });
    }
}
