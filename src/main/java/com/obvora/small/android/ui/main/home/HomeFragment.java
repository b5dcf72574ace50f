/*
 * Builds the merchant home screen. On lazy load, on each resume, after setup and on
 * pull-to-refresh, loadInfo sends two separate HTTP requests: one for dashboard figures, messages,
 * banners and tool entries, and one for the shop profile. The dashboard reply fills the bound
 * views and the tool grid. The shop reply sets the shop name and verification hint, saves the shop
 * through UserInfoManager and adds the shop's industry id as a push tag. Taps open other screens:
 * the grid dispatches by item position, the banner by page, and the bound zones by view id.
 * ButterKnife fills the view fields in initView and nulls them in onDestroyView, so the callbacks
 * check those fields before use.
 */
package com.obvora.small.android.ui.main.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.denong.doluck.widget.CustomIndicatorBanner;
import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.HomeResp;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.req.HomeReq;
import com.obvora.small.android.data.req.business.BusinessBaseReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.ui.discount.DiscountActivity;
import com.obvora.small.android.ui.fans.FansListActivity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.message.MessageActivity;
import com.obvora.small.android.ui.rebatemanager.RebateManagerActivity;
import com.obvora.small.android.ui.receipt.ReceiptListActivity;
import com.obvora.small.android.ui.revenue.RevenueStatisticsActivity;
import com.obvora.small.android.ui.salesman.QCodeImageActivity;
import com.obvora.small.android.ui.wallet.activity.change.MyChangeActivity;
import com.obvora.small.android.util.FormatUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.util.glide.GlideUtils;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewSetDataUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 首页fragment
 */

public class HomeFragment extends BaseLuckFragment implements OnRecyclerItemClickListener {
    //------------------- xml start ----------------------------
    @BindView(R.id.fragment_home_store_name)
    TextView mFragmentHomeStoreName;//商户名称
    @BindView(R.id.fragment_home_store_verify_status_hint)
    TextView mFragmentHomeStoreVerifyStatusHint;//认证状态
    @BindView(R.id.home_today_income_tv)
    TextView mHomeTodayIncomeTv;//今日收益
    @BindView(R.id.home_yesterday_income_tv)
    TextView mHomeYesterdayIncomeTv;//昨日收益
    @BindView(R.id.income_num_tv)
    TextView mIncomeNumTv;//收益笔数
    @BindView(R.id.fragment_home_message_first_hint)
    TextView mFragmentHomeMessageFirstHint;//公告1
    @BindView(R.id.fragment_home_message_first_time)
    TextView mFragmentHomeMessageFirstTime;//公告1-时间
    @BindView(R.id.fragment_home_message_second_hint)
    TextView mFragmentHomeMessageSecondHint;//公告2
    /**
     * Looked up by id in initRecycler, so it points at the same RecyclerView that binding stores
     * in mFragmentMainToolsRecycler. Unbind does not clear it.
     */
    RecyclerView recyclerView;
    @BindView(R.id.fragment_main_tools_recycler)
    RecyclerView mFragmentMainToolsRecycler;
    @BindView(R.id.fragment_home_message_second_time)
    TextView mFragmentHomeMessageSecondTime;//公告2-时间
    /**
     * Found with findViewById in initView rather than by binding, so unbind leaves it set. It is
     * shown only when the dashboard reply holds at least one message.
     */
    View messageLay;
    @BindView(R.id.home_today_num_tv)
    TextView mHomeTodayNumTv;//今日新增用户数
    @BindView(R.id.home_total_num_tv)
    TextView mHomeTotalNumTv;//总计用户数
    @BindView(R.id.home_today_fan_tv)
    TextView mHomeTodayFanTv;//今日新增粉丝数
    @BindView(R.id.home_total_fan_tv)
    TextView mHomeTotalFanTv;//总计粉丝数
    @BindView(R.id.home_today_money_tv)
    TextView mHomeTodayMoneyTv;//余额
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.banner)
    CustomIndicatorBanner mBanner;

    /**
     * Returned by ButterKnife.bind in initView and released in onDestroyView. A second unbind on
     * the same binding throws, so each bind needs exactly one unbind.
     */
    Unbinder unbinder;
    /**
     * Created in initRecycler and refilled from the tools list of each dashboard reply that has
     * one. Its item taps come back to onItemClick.
     */
    HomeAdapter adapter;

    /**
     * Attaches an empty argument Bundle, so getArguments() is not null for this fragment even
     * though no key is read from it here.
     */
    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {

    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            case R.id.fragment_main_message_layout://点消息
                ActivityUtils.launchActivity(getContext(), MessageActivity.class);
                break;
        }
    }

    @Override
    protected void lazyLoad() {
        // loadInfo can run several times in a row, from here, onResume, setViewsValue and the
        // refresh listener. Each call sends both requests again.
        loadInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadInfo();
    }

    @Override
    public void initView() {

        // Binding has to happen before any @BindView field is touched, including mRefreshLayout
        // two lines below.
        unbinder = ButterKnife.bind(this, mRootView);
        messageLay = findViewById(R.id.fragment_main_message_layout);
        messageLay.requestFocus();
        // With load-more off, the layout only ever fires onRefresh.
        mRefreshLayout.setEnableLoadMore(false);

    }

    @Override
    public void initListener() {
        // A View keeps a single click listener, so this call and the one binding sets on the same
        // layout replace each other, and whichever runs last wins. Both handlers open
        // MessageActivity for this view.
        messageLay.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is stopped in onLoadHomeInfoSuccess, which runs on both success and
                // error of the dashboard request, so a failed refresh still ends.
                loadInfo();
            }
        });
    }

    @Override
    public void setViewsValue() {
        // The grid and its adapter must exist before loadInfo, because the dashboard reply writes
        // the tools into adapter.
        initRecycler();
        loadInfo();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The action depends only on the position, not on the tool item shown there. Position 0
        // opens the QR code screen when the merchant is verified and otherwise shows a toast; 1
        // opens the receipt list, 2 revenue statistics, 3 rebate management and 4 discounts. Other
        // positions do nothing, so reordering the tools list changes which screen each tile opens.
        switch (position) {
            case 0:
                if (UserInfoManager.isVerifySuccessed())
                    goQCode();
                else
                    showToast("\u5546\u6237\u4fe1\u606f\u8ba4\u8bc1\u4e2d\uff0c\u8bf7\u8010\u5fc3\u7b49\u5f85", true);
                break;
            case 1:
                goReceipt();
                break;
            case 2:

                goRevenueStatistcs();
                break;
            case 3:

                goRebateManager();
                break;
            case 4:
                goDiscountManager();
                break;
        }

    }


    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.fragment_main_tools_recycler);
        // With nested scrolling off, the grid moves with the surrounding refresh layout instead of
        // scrolling on its own. Making it non-focusable keeps it from taking focus.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        adapter = new HomeAdapter(getContext());

        // Four columns: five tools fill one full row plus one tile of a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerItemClickListener(this);
    }

    /**
     * 收益统计
     */
    private void goRevenueStatistcs() {
        ActivityUtils.launchActivity(getContext(), RevenueStatisticsActivity.class);

    }

    /**
     * 返利管理
     */
    private void goRebateManager() {
        ActivityUtils.launchActivity(getContext(), RebateManagerActivity.class);

    }

    /**
     * 活动管理
     */
    private void goDiscountManager() {
        ActivityUtils.launchActivity(getContext(), DiscountActivity.class);
    }

    /**
     * 我的二维码
     */
    private void goQCode() {
        ActivityUtils.launchActivity(getContext(), QCodeImageActivity.class);

    }

    /**
     * 交易记录
     */
    private void goReceipt() {
        ActivityUtils.launchActivity(getContext(), ReceiptListActivity.class);
    }

    /**
     * 我的粉丝
     */
    private void goFans() {
        ActivityUtils.launchActivity(getContext(), FansListActivity.class);
    }

    //请求数据
    private void loadInfo() {

        // The dashboard and shop requests run independently, so their replies can arrive in either
        // order.
        HttpLoader.getInstance().get(new HomeReq(), new SimpleHttpCallback<HomeResp>() {
            @Override
            public void onSuccess(HomeResp homeResp) {
                onLoadHomeInfoSuccess(homeResp);
            }

            @Override
            public void onError(int httpCode, Throwable throwable) {
                super.onError(httpCode, throwable);
                // After the base error handling, a null reply is sent to the same handler so the
                // refresh spinner stops even on failure.
                onLoadHomeInfoSuccess(null);
            }
        });

        // No onError is overridden here, so a failed shop request leaves the name and verification
        // hint as they were.
        HttpLoader.getInstance().get(new BusinessBaseReq(), new SimpleHttpCallback<Shop>() {
            @Override
            public void onSuccess(Shop shop) {
                if (shop != null) {
                    // These null checks skip view updates when the reply arrives after
                    // onDestroyView has cleared the bound fields. The shop is still saved either
                    // way.
                    if (mFragmentHomeStoreName != null)
                        mFragmentHomeStoreName.setText(shop.getName());
                    UserInfoManager.saveShopInfo(shop);
                    if (mFragmentHomeStoreVerifyStatusHint != null)
                        onLoadShopInfoSuccess(shop);
                    // Adds the shop's industry id as a push tag. The result callback is empty, so
                    // success or failure is ignored.
                    PushAgent.getInstance(mContext).getTagManager().addTags(new TagManager.TCallBack() {
                        @Override
                        public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                        }
                    }, shop.getIndustry_id());
                }
            }
        });


    }

    /**
     * Maps the verify status string to the hint. "0", "1" and "3" show the hint with their own
     * text, and "2" hides it. Any other value, or null or empty, leaves the hint unchanged. The
     * caller has already checked that the hint view is still bound.
     */
    private void onLoadShopInfoSuccess(Shop shop) {
        if (shop == null || TextUtils.isEmpty(shop.getVerify_status()))
            return;

        switch (shop.getVerify_status()) {
            case "0":
                mFragmentHomeStoreVerifyStatusHint.setVisibility(View.VISIBLE);
                mFragmentHomeStoreVerifyStatusHint.setText("\u8bf7\u5148\u586b\u5199\u5546\u6237\u8d44\u6599");
                break;
            case "1":
                mFragmentHomeStoreVerifyStatusHint.setVisibility(View.VISIBLE);
                mFragmentHomeStoreVerifyStatusHint.setText("\u5546\u6237\u5165\u9a7b\u5ba1\u6838\u4e2d\uff0c\u8bf7\u7b49\u5f85\u5ba1\u6838\u7ed3\u679c");
                break;
            case "2":
                mFragmentHomeStoreVerifyStatusHint.setVisibility(View.GONE);
                break;
            case "3":
                mFragmentHomeStoreVerifyStatusHint.setVisibility(View.VISIBLE);
                mFragmentHomeStoreVerifyStatusHint.setText("\u5546\u6237\u5165\u9a7b\u5ba1\u6838\u5931\u8d25");
                break;
        }
    }

    /**
     * Updated from each dashboard reply and passed on when the balance zone is tapped. It is null
     * until the first reply arrives.
     */
    private String commissionAmount;//佣金余额

    private void onLoadHomeInfoSuccess(HomeResp homeResp) {
        // Finishing the refresh comes first so it happens on both paths. Because unbind nulls all
        // bound fields together, the mRefreshLayout check below stands in for all of them.
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();

        if (homeResp != null && mRefreshLayout != null) {
            if (homeResp.getTools() != null) {
                // A null tools list keeps the adapter's previous items.
                adapter.setData(homeResp.getTools());
            }
            if (homeResp.getMessage() != null && homeResp.getMessage().size() > 0) {
                messageLay.setVisibility(View.VISIBLE);
                if (homeResp.getMessage().size() > 0) {
                    HomeResp.MessageBean bean = homeResp.getMessage().get(0);
                    mFragmentHomeMessageFirstHint.setText(bean.getTitle());
                    mFragmentHomeMessageFirstTime.setText(bean.getDate());
                }
                // With exactly one message, the second slot keeps whatever text it held before.
                if (homeResp.getMessage().size() > 1) {
                    HomeResp.MessageBean bean = homeResp.getMessage().get(1);
                    mFragmentHomeMessageSecondHint.setText(bean.getTitle());
                    mFragmentHomeMessageSecondTime.setText(bean.getDate());
                }
            } else {
                messageLay.setVisibility(View.GONE);
            }

            //广告条
            if (homeResp.getBanner() != null && homeResp.getBanner().size() > 0) {
                // The banner is only set up and started when there is at least one entry.
                mBanner.setVisibility(View.VISIBLE);
                initBanner(homeResp.getBanner());
            } else {
                mBanner.setVisibility(View.GONE);
            }
            //今日数据
            if (homeResp.getData_today() != null) {
                // Only the income values go through FormatUtils.formatDecimal; the counts are
                // shown as received.
                mHomeTodayIncomeTv.setText(FormatUtils.formatDecimal(homeResp.getData_today().getIncome()));
                mHomeTodayFanTv.setText(homeResp.getData_today().getFans());
                mHomeTodayNumTv.setText(homeResp.getData_today().getMember());

                mIncomeNumTv.setText(homeResp.getData_today().getOrder_num());
            }

            // Updated even when the reply lacks the value, so a later tap on the balance zone may
            // pass null.
            commissionAmount = homeResp.getMerchant_coin_money();

            ViewSetDataUtil.setTextViewData(mHomeTodayMoneyTv, homeResp.getMerchant_coin_money());

            if (homeResp.getData_yesterday() != null) {
                mHomeYesterdayIncomeTv.setText(FormatUtils.formatDecimal(homeResp.getData_yesterday().getIncome()));
            }

            if (homeResp.getData_history() != null) {
                // The count replaces %s in the format string, so a null count appears as the text
                // "null".
                mHomeTotalNumTv.setText(String.format("\u603b\u8ba1\uff1a%s\u4e2a", homeResp.getData_history().getMember()));
                mHomeTotalFanTv.setText(String.format("\u603b\u8ba1\uff1a%s\u4e2a", homeResp.getData_history().getFans()));

            }


        }

    }

    /**
     * Hands the list to the banner. The banner passes each element back as path to the image
     * loader and uses the click position to index the same list.
     */
    private void initBanner(final List<HomeResp.BannerBean> bean) {
        mBanner.setImages(bean);
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                //设置间距
                .setPagerMargin(SizeUtils.dp2px(8f))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Reads the list back from the banner so the clicked position matches the
                        // page shown.
                        String url = ((HomeResp.BannerBean) mBanner.getImages().get(position)).getUrl();
                        if (!url.startsWith("http://") && !url.startsWith("https://"))
                            url = "http://" + url;

                        HtmlAct.show(mContext, "", url);
                    }
                })
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // The cast holds because setImages received BannerBean elements. The
                        // picture is drawn with a corner value of 4 and the default round
                        // placeholder.
                        HomeResp.BannerBean ADImageBean = (HomeResp.BannerBean) path;

                        GlideUtils.loadRoundImage(mContext, ADImageBean.getPic(), imageView, 4, R.drawable.pic_default_round_loading);
                    }
                })
                .isAutoPlay(true);
        // start comes after every setting above, so the first page is drawn with the loader and
        // style already in place.
        mBanner.start();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes their click listeners. The null checks in the request
        // callbacks rely on this.
        unbinder.unbind();
    }

    @OnClick({R.id.fragment_home_store_cardview, R.id.home_today_income_zone_ll, R.id.home_today_fan_zone_ll, R.id.fragment_home_store_verify_status_hint,
            R.id.home_today_money_zone_ll,R.id.fragment_main_message_layout})
    public void onViewClicked(View view) {
        // The bundle is only filled and used for the balance zone.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.fragment_home_store_cardview:
                goReceipt();
                break;
            case R.id.home_today_income_zone_ll:
                goReceipt();
                break;
            case R.id.home_today_fan_zone_ll:
                goFans();
                break;
            case R.id.home_today_money_zone_ll:
                // MyChangeActivity receives 1 under key_int and the last known balance under
                // key_string.
                bundle.putInt("key_int", 1);
                bundle.putString("key_string", commissionAmount);
                ActivityUtils.launchActivity(mContext, MyChangeActivity.class, bundle);
                break;
            case R.id.fragment_main_message_layout:
                ActivityUtils.launchActivity(mContext, MessageActivity.class);
                break;
        }
    }
}
