/*
 * Lists the user's red packets of the kind named by the "status" extra, page by page, and returns
 * the chosen one to the caller with result code 100. Pull-down reloads page 1 and pull-up asks for
 * the next page; the isRefresh and isLoadMore flags, set before queryRedPacketList runs, tell the
 * success callback whether to replace or extend the shared list. With status "1" a tap fetches the
 * packet's detail records and adds the first one's id to the result. Any other status opens a
 * second selection screen, and onActivityResult merges that screen's pick with the first one.
 */
package com.obvora.small.android.controller.activity.redpacket;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.redpacket.adapter.VaildFragmetAdapter;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketInfoBean;
import com.obvora.small.android.model.beans.red_packet.QueryRedPacketListBean;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.util.DialogUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
* 选择二维码红包
* */
public class SelectRedPacketActivity extends BaseActivity {

    //加载框
    Dialog loadingDialog;
    //数据结果list
    List<QueryRedPacketListBean.ValueBean> list = new ArrayList<>();
    //intent
    Intent intent = new Intent();
    /**
     * status is read once in initView and compared with "1" to pick the title, texts and tap
     * behaviour; zid keeps the id tapped in the non-"1" path for onActivityResult.
     */
    String status, zid;
    //上下拉布局
    private PullToRefreshLayout mPrLayoutMan;
    //请求用的page和pagesize
    private int page = 1;
    /**
     * Sent with each list request and also used in onLoadMore to decide whether more pages can
     * exist.
     */
    private int pageSize = 10;
    //listview
    ListView lv_fram_1;
    //listview的adapter
    VaildFragmetAdapter vaildFragmetAdapter;
    //显示标题的布局
    LinearLayout ll_title;
    //没有数据的布局
    LinearLayout ll_envelpe_f, ll_dis_layout;
    //没有数据的文字提示内容
    private TextView tv_red_packet_hint_01, tv_red_packet_hint_02;
    //是否刷新，是否继续加载
    private boolean isRefresh = false, isLoadMore = false;

    @Override
    protected void initView() {
        // Must be read before anything below compares status.
        status = getIntent().getStringExtra("status");
        ll_title = (LinearLayout) findViewById(R.id.ll_layout_s);

        ll_title.setVisibility(View.VISIBLE);
        //标题栏设置
        setHeaderShow(true);
        isShowBack(true);
        //1表示固定红包，其他表示一次性红包
        if (status.equals("1")) {
            setCenterText("选择固定二维码红包");
        } else {
            setCenterText("选择一次性二维码红包");
        }
        //上下拉布局
        mPrLayoutMan = (PullToRefreshLayout) findViewById(R.id.lv_fram);
        //上下拉布局中的listview
        lv_fram_1 = (ListView) mPrLayoutMan.getPullableView();
        ll_envelpe_f = (LinearLayout) findViewById(R.id.ll_envelpe_f);
        ll_dis_layout = (LinearLayout) findViewById(R.id.ll_dis_layout);
        tv_red_packet_hint_01 = (TextView) findViewById(R.id.tv_red_packet_hint_01);
        tv_red_packet_hint_02 = (TextView) findViewById(R.id.tv_red_packet_hint_02);

        //上下拉布局的监听
        mPrLayoutMan.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Restarting at page 1 with isRefresh set makes the success callback clear the
                // list before adding the new page.
                page = 1;
                isRefresh = true;
                isLoadMore = false;
                queryRedPacketList();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // isLoadMore makes the success callback append, and makes a failure step page
                // back.
                isLoadMore = true;
                isRefresh = false;
                page++;
                // Another page is requested only while the loaded count is a multiple of
                // pageSize; e.g. 20 items requests page 3, 23 items stops.
                if (list.size() % pageSize != 0) {
                    // Ends the pull animation without sending a request.
                    mPrLayoutMan.refreshFinish(0);
                    ToastUtils.makeText("当前已是最大条数");
                } else {
                    queryRedPacketList();
                }
            }

        });

        //listview的监听
        lv_fram_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击事件
                VaildFragmetAdapter adapter = (VaildFragmetAdapter) parent.getAdapter();
                // Each row comes from the adapter now on the view, which is rebuilt over the same
                // list after every response, so positions match the list.
                QueryRedPacketListBean.ValueBean valueBean = (QueryRedPacketListBean.ValueBean) adapter.getItem(position);

                // Both extras go into the shared intent field, so they survive into the
                // fixed-packet result or the request to the second screen.
                intent.putExtra("rpid", "" + valueBean.getId());
                intent.putExtra("name", "" + valueBean.getRp_title());
                //固定红包时，请求红包信息
                if (status.equals("1")) {

                    queryRedPacketListInfo("" + valueBean.getId());
                } else {
                    //第二次选择红包
                    zid = "" + valueBean.getId();
                    intent.setClass(SelectRedPacketActivity.this, SelectDisRedPacketActivity.class);
                    // onActivityResult checks neither this request code nor the result code, only
                    // that data is non-null.
                    startActivityForResult(intent, 100);

                }


            }
        });
        //界面打开请求list
        queryRedPacketList();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    protected int getContentView() {
        return R.layout.a_current_effective_fram;
    }

    /**
     * 显示通用加载框
     */
    public void showLoading() {

        // Each call replaces the stored dialog, so dismissLoading closes only the latest one.
        loadingDialog = DialogUtils.showLoadingDialog(this);
    }

    /**
     * 隐藏通用加载框
     */
    public void dismissLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 请求红包列表
     **/
    public void queryRedPacketList() {
        // The first argument is always "1"; page and pageSize go as strings, e.g. the second page
        // sends "2" and "10".
        new RequestService(SelectRedPacketActivity.this).queryRedPacketList("1", status, ""+page, "" + pageSize,
                new ResultCallback<String>(SelectRedPacketActivity.this) {
                    @Override
                    public void requestFailure(Call call, String response) {
                        ToastUtils.makeText(response);
                        // A failed load-more steps page back, so the next pull asks for the same
                        // page again.
                        if (isLoadMore) {
                            isLoadMore = false;
                            page--;
                        }
                        mPrLayoutMan.refreshFinish(0);
                        // On failure the empty-state layout is shown and its texts are set for the
                        // fixed kind.
                        ll_envelpe_f.setVisibility(View.GONE);
                        if (status.equals("1")) {
                            ll_dis_layout.setVisibility(View.VISIBLE);
                            tv_red_packet_hint_01.setText("当前暂无固定二维码红包");
                            tv_red_packet_hint_02.setText("请先创建固定红包");
                        } else {
                            ll_dis_layout.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void requestSuccess(Call call, String response) {
                        Gson gson = new Gson();
                        QueryRedPacketListBean queryRedPacketListBean = gson.fromJson(response, QueryRedPacketListBean.class);


                        if (queryRedPacketListBean.isSuccess() == 1) {
                            if (queryRedPacketListBean.getValue().size() != 0) {
                                ll_envelpe_f.setVisibility(View.GONE);
                                // A refresh replaces the list and a load-more appends; the first
                                // load (neither flag set) appends without calling refreshFinish.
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


                            } else if (isLoadMore && !list.isEmpty()) {
                                isLoadMore = false;
                                mPrLayoutMan.refreshFinish(0);
                            } else {
                                // An empty page after a load-more only ends the pull; any other
                                // empty page also hides the list view.
                                mPrLayoutMan.refreshFinish(0);
                                lv_fram_1.setVisibility(View.GONE);
                                if (status.equals("1")) {
                                    ll_dis_layout.setVisibility(View.VISIBLE);
                                    tv_red_packet_hint_01.setText("当前暂无固定二维码红包");
                                    tv_red_packet_hint_02.setText("请先创建固定红包");
                                } else {
                                    ll_dis_layout.setVisibility(View.VISIBLE);
                                }
                            }

                            // A new adapter over the same list is set after every successful
                            // response, including empty ones, which is how appended or cleared
                            // items appear.
                            vaildFragmetAdapter = new VaildFragmetAdapter(SelectRedPacketActivity.this, list);
                            lv_fram_1.setAdapter(vaildFragmetAdapter);

                        } else {
                            // A server-side error ends any running pull and shows the returned
                            // message, leaving the list as it was.
                            mPrLayoutMan.refreshFinish(0);
                            ToastUtils.makeText(queryRedPacketListBean.getErrorMsg());

                        }


                    }
                });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the second screen closes without data, this screen stays open.
        if (data != null) {
            Intent intent = new Intent();
            // Joins both selections, e.g. zid 12 and a second pick 34 give "12|34"; the "id" extra
            // carries only the second pick.
            intent.putExtra("rpid", zid + "|" + data.getStringExtra("rpid"));
            intent.putExtra("rp_money", "" + data.getStringExtra("rp_money"));
            intent.putExtra("id", ""+data.getStringExtra("rpid"));
            // Uses the same result code 100 as the fixed-packet path, so the caller handles both
            // kinds the same way.
            setResult(100, intent);
            finish();
        }
    }


    /*
    * 固定二维码红包时,选择并请求红包信息
    * */
    public void queryRedPacketListInfo(String rpid) {
        // Asks for the first page of up to 10 detail records for the tapped packet; only the first
        // record is used.
        new RequestService(SelectRedPacketActivity.this).queryRedPacketInfoList(rpid, "1", "1", "10",
                new ResultCallback<String>(SelectRedPacketActivity.this) {
                    @Override
                    public void requestFailure(Call call, String response) {
                        // A failed detail request only shows the message; the screen stays open.
                        ToastUtils.makeText(response);
                    }

                    @Override
                    public void requestSuccess(Call call, String response) {
                        Gson gson = new Gson();
                        QueryRedPacketInfoBean queryRedPacketInfoBean = gson.fromJson(response, QueryRedPacketInfoBean.class);

                        if (queryRedPacketInfoBean.isSuccess() == 1) {
                            // A null value list does nothing: no toast and no result.
                            if (queryRedPacketInfoBean.getValue() != null) {
                                if (queryRedPacketInfoBean.getValue().size() > 0) {
                                    // Adds the first record's id to the shared intent, which
                                    // already holds rpid and name from the tap, then returns it.
                                    intent.putExtra("id", "" + queryRedPacketInfoBean.getValue().get(0).getId());
                                    setResult(100, intent);
                                    finish();
                                } else {
                                    ToastUtils.makeText("请选择有效的红包");
                                }

                            }

                        } else {
                            ToastUtils.makeText("请选择有效的红包");
                        }


                    }
                });

    }


}
