/*
 * Renders a merchant's home dashboard: shop identity, banner carousel, income and fan statistics,
 * cash-back and points ratios, and red-packet counts. getHomePageData fetches one combined
 * response, and getListData caches its merchant, income and fan parts in fields and spreads them
 * over the views, then chains the staff-name and red-packet requests. Click handlers start
 * scanning, payment, settings and red-packet screens, and onActivityResult either refreshes the
 * data or patches the displayed ratios. Several values are copied into static ConstantsUtil fields
 * that other screens read, and BaseApplication.isBoss decides which actions are allowed and how
 * the greeting is built.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.activity.manage.ScanCodeCashBackActivity;
import com.obvora.small.android.controller.activity.merchants.AcodeBillManageActivity;
import com.obvora.small.android.controller.activity.merchants.FansActivity;
import com.obvora.small.android.controller.activity.merchants.MerchantGatherActivity;
import com.obvora.small.android.controller.activity.merchants.RewardBackActivity;
import com.obvora.small.android.controller.activity.redpacket.RedEnvelopeActivity;
import com.obvora.small.android.controller.activity.redpacket.RedEnvelopeNameActivity;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.DateUtil;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.Misc;
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.library.util.ViewUtil;
import com.obvora.small.android.library.widget.CarouselPager;
import com.obvora.small.android.library.widget.ImageLoader;
import com.obvora.small.android.model.beans.HomeRedPacketBean;
import com.obvora.small.android.model.beans.activities.FansStatisticsItem;
import com.obvora.small.android.model.beans.activities.IncomeStatisticsItem;
import com.obvora.small.android.model.beans.activities.MerchantHomeInfo;
import com.obvora.small.android.model.beans.activities.MerchantItem;
import com.obvora.small.android.model.beans.activities.QueryRegisterInfo;
import com.obvora.small.android.model.beans.activities.StaffBeanInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.network.event.NetWorkChangeEvent;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;
import com.obvora.small.android.view.ui.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：商家应用主界面
 */

public class HomePageFragment extends BaseFragmentNoHeader {
    private TextView shopName;
    private CircleImageView shopLogo;
    private LinearLayout scanToReward;
    private LinearLayout scanToPay;
    private LinearLayout rewardByPhoneNum;
    private TextView timeTodayTV;
    private TextView timeHisTV;
    private RelativeLayout scanBillLayout;
    private RelativeLayout scanFansLayout;
    private RelativeLayout setBackRewardRateLayout;
    private TextView payAttentionNum;
    private TextView starNum;
    private TextView fensiNum;
    private TextView lishiNum;
    private TextView liushiNum;
    private LinearLayout bossPoliceLayout;
    private TextView welcomeTitleView;
    private String titleTimeStr;
    protected CarouselPager mVCarouselPager;
    private List<String> mBannerItems = new ArrayList<>();

    private TextView liushuiNum;
    private TextView fanjinNum;
    private TextView xiaofeiNum;
    private TextView rateNum;
    private TextView rate_integral;// 积分奖励
    /**
     * Used as both the request code and the expected result code of the ratio settings screen;
     * onActivityResult only applies its extras when both equal 71.
     */
    private final int SET_RATIO = 71;
    /**
     * Request and result code for the cash-back screen; when that screen returns this same code,
     * the home data is reloaded so the money totals change.
     */
    private final int UPDATE_MONEY_NUM = 2;
    /**
     * Holds the cash-back percentage taken from rateNum's text with the "%" removed (for example
     * "5.0%" becomes "5.0"). The scan and phone-number paths both rebuild it from that text before
     * passing it on.
     */
    private String ratioRate = "";
    /**
     * Last red-packet response. It stays null until getHomeRedPacketInfo succeeds, and the
     * red-packet click checks for that before reading it.
     */
    HomeRedPacketBean homeRedPacketBean;

    private RelativeLayout rl_home_fans_layout;
    private TextView tv_unreceived;//未领取
    private TextView tv_received;//已领取
    private TextView tv_home_red_name;
    private TextView tv_home_num;
    private LinearLayout ll_scan;

    /**
     * Cached parts of the last home-page response. incomeStatisticsItem is kept so the
     * today/history toggle can redraw the totals without a new request.
     */
    private FansStatisticsItem fansStatisticsItem;
    private MerchantItem merchantItem;
    private IncomeStatisticsItem incomeStatisticsItem;
    /**
     * Payment QR code from the last merchant info. It is null until the home data has loaded, and
     * it is passed to the collection screen by getMerchantInfo.
     */
    private String payQrCode;


    @Override
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_home_page, null);
    }

    @Override
    protected void initData() {
        // The greeting block is shown only to the boss account; staff accounts get their greeting
        // later from getStaffInfoAndShow.
        bossPoliceLayout = (LinearLayout) findViewById(R.id.boss_police);
        welcomeTitleView = (TextView) findViewById(R.id.welcome_title);
        Date date = new Date(System.currentTimeMillis());
        // Time-of-day phrase appended to the greeting. getListData and the staff callback compute
        // it again, so the greeting matches the moment the data arrived.
        titleTimeStr = DateUtil.judgeTimePeriod(date);
        if (BaseApplication.isBoss) {
            bossPoliceLayout.setVisibility(View.VISIBLE);
        } else {
            bossPoliceLayout.setVisibility(View.GONE);
        }
        shopName = (TextView) findViewById(R.id.shop_name);
        shopLogo = (CircleImageView) findViewById(R.id.shop_logo);
        scanToReward = (LinearLayout) findViewById(R.id.scan_to_reward);
        scanToPay = (LinearLayout) findViewById(R.id.scan_to_pay);
        rewardByPhoneNum = (LinearLayout) findViewById(R.id.reward_by_phone_num);
        scanToReward.setOnClickListener(this);
        scanToPay.setOnClickListener(this);
        rewardByPhoneNum.setOnClickListener(this);
        timeTodayTV = (TextView) findViewById(R.id.time_today);
        timeHisTV = (TextView) findViewById(R.id.time_his);
        // Today is the default period, so the first setBillNum call shows today's totals.
        timeTodayTV.setActivated(true);
        timeTodayTV.setOnClickListener(this);
        timeHisTV.setOnClickListener(this);
        scanBillLayout = (RelativeLayout) findViewById(R.id.scan_bill_layout);
        scanFansLayout = (RelativeLayout) findViewById(R.id.scan_fans_layout);
        setBackRewardRateLayout = (RelativeLayout) findViewById(R.id.set_back_reward_rate_layout);
        scanBillLayout.setOnClickListener(this);
        scanFansLayout.setOnClickListener(this);
        setBackRewardRateLayout.setOnClickListener(this);
        payAttentionNum = (TextView) findViewById(R.id.pay_attention_num);
        starNum = (TextView) findViewById(R.id.star_num);
        liushuiNum = (TextView) findViewById(R.id.liu_shui_num);//流水
        fanjinNum = (TextView) findViewById(R.id.fan_jin__num);//返金
        xiaofeiNum = (TextView) findViewById(R.id.xiao_fei_num);//消费
        fensiNum = (TextView) findViewById(R.id.fen_si_num);
        lishiNum = (TextView) findViewById(R.id.li_shi_num);
        liushiNum = (TextView) findViewById(R.id.liu_shi_num);
        rateNum = (TextView) findViewById(R.id.rate_num);//返金
        tv_unreceived = (TextView) findViewById(R.id.tv_home_unreceived_red_packet);//未领取
        tv_received = (TextView) findViewById(R.id.tv_home_received_red_packet);//已领取
        tv_home_red_name = (TextView) findViewById(R.id.tv_home_red_name);//红包名称
        rl_home_fans_layout = (RelativeLayout) findViewById(R.id.rl_home_fans_layout);//红包
        rl_home_fans_layout.setOnClickListener(this);
        tv_home_num = (TextView) findViewById(R.id.tv_home_num);//查看所有红包
        tv_home_num.setOnClickListener(this);
        ll_scan = (LinearLayout) findViewById(R.id.ll_scan);//店员扫一扫
        // The staff scan entry is hidden only when the account is both boss and online; every
        // other combination keeps it visible.
        if (BaseApplication.isBoss && BaseApplication.isOnline) {
            ll_scan.setVisibility(View.GONE);
        }

        mVCarouselPager = (CarouselPager) findViewById(R.id.carousel_pager);
        mVCarouselPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        rate_integral = (TextView) findViewById(R.id.rate_integral);//积分奖励
        // Starts the first load only after every view is bound, because the callbacks write into
        // these fields.
        getHomePageData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The shopLogo check stands for "initData has run". Visibility changes can arrive before
        // the views exist, and those are ignored; later visibility changes reload the dashboard
        // each time.
        if (getUserVisibleHint() && shopLogo != null) {
            //请求接口的方法
            getHomePageData();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scan_to_reward:
                // Scanning to reward needs the network and a camera that can actually be opened.
                // Both are checked before the scanner starts, and either failure shows a toast and
                // stops.
                if (!CommonUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.makeText("请检查网络连接");
                    return;
                }
                if (!cameraIsCanUse()) {
                    ToastUtils.makeText("请开启拍照权限");
                    return;
                }
                // Arms the one-shot guard that onActivityResult checks. Only the first result
                // after this reset opens the cash-back screen.
                ConstantsUtil.scanAndJumpTime = 1;
                IntentIntegrator.forSupportFragment(this).initiateScan();
                break;
            case R.id.scan_to_pay:

                if (!CommonUtil.isNetworkAvailable(getActivity())) {
                    ToastUtils.makeText("请检查网络连接");
                    return;
                }

                // Payment collection is not opened directly. The merchant type is fetched first,
                // and getMerchantInfo decides whether this merchant may use it.
                getMerchantInfo();
                break;
            case R.id.scan_fans_layout:  //二维码
                if (BaseApplication.isBoss) {
                    Intent intent = FansActivity.newIntent(getActivity());
                    // FansActivity is started with 10001. onActivityResult refreshes the dashboard
                    // whenever a returned result code is 10001, whatever request code it carries.
                    startActivityForResult(intent, 10001);
                } else {
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.time_today:
                // The toggle works through the activated state. setBillNum reads which label is
                // activated to pick the today or history figures from the cached statistics.
                timeTodayTV.setActivated(true);
                timeHisTV.setActivated(false);
                if (incomeStatisticsItem != null) {
                    setBillNum(incomeStatisticsItem);
                }
                break;
            case R.id.time_his:
                timeTodayTV.setActivated(false);
                timeHisTV.setActivated(true);
                if (incomeStatisticsItem != null) {
                    setBillNum(incomeStatisticsItem);
                }
                break;
            case R.id.scan_bill_layout:
                startActivity(new Intent(getActivity(), AcodeBillManageActivity.class));
                break;
            case R.id.set_back_reward_rate_layout:

                Intent intent = RewardBackActivity.newIntent(getActivity());

                startActivityForResult(intent, SET_RATIO);
                break;
            case R.id.tv_home_num:
                if (BaseApplication.isBoss) {
                    startActivity(new Intent(getActivity(), RedEnvelopeActivity.class));
                } else {
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            case R.id.reward_by_phone_num:
                // The ratio is read back from the displayed text instead of a field. The
                // placeholders "--" and "未设置" (not set) block the action, while a value such as
                // "5.0%" becomes "5.0".
                ratioRate = rateNum.getText().toString().trim().replace("%", "");
                if (ratioRate.equals("--")) {
                    ToastUtils.makeText("请先设置返金比例");
                    return;
                } else if (ratioRate.equals("未设置")) {
                    ToastUtils.makeText("请先设置返金比例");
                    return;
                }
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    Intent intentPha = new Intent();
                    intentPha.setClass(getActivity(), ScanCodeCashBackActivity.class);
                    // Flag value 1 marks the phone-number entry; the scan path in onActivityResult
                    // uses 2 for the same screen.
                    intentPha.setFlags(1);
                    intentPha.putExtra("ratioRate", ratioRate);
                    startActivityForResult(intentPha, UPDATE_MONEY_NUM);
                } else {
                    ToastUtils.makeText("请检查网络连接");
                }
                break;
            case R.id.rl_home_fans_layout:
                if (BaseApplication.isBoss) {
                    if (homeRedPacketBean != null) {
                        // Both a missing response and a response without a value produce the same
                        // "create a red packet first" toast. Only a loaded value gives an id and
                        // title to pass on.
                        if (homeRedPacketBean.getValue() != null) {
                            Intent intentPha = new Intent();
                            intentPha.setClass(getActivity(), RedEnvelopeNameActivity.class);
                            // The id is concatenated with "" so it travels as a String extra, with
                            // qr_type "1" and isHome true going alongside it.
                            intentPha.putExtra("id", homeRedPacketBean.getValue().getId() + "");
                            intentPha.putExtra("qr_type", "1");
                            intentPha.putExtra("isHome", true);
                            intentPha.putExtra("title", homeRedPacketBean.getValue().getRp_title());
                            startActivity(intentPha);
                        } else {
                            ToastUtils.makeText("暂无红包信息，请先创建红包");
                        }
                    } else {
                        ToastUtils.makeText("暂无红包信息，请先创建红包");
                    }
                } else {
                    ToastUtils.makeText("店员没有该权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Null-guarded, so these can be called before initData has bound the pager or after the views
     * are gone.
     */
    public void carousePagerAutoSlideStart() {
        if (mVCarouselPager != null) {
            mVCarouselPager.autoSlideStart();
        }
    }

    public void carousePagerAutoSlideStop() {
        if (mVCarouselPager != null) {
            mVCarouselPager.autoSlideStop();
        }
    }

    protected void getHomePageData() {

        // Failures are ignored silently. A response whose success is not 1, or whose value is
        // null, is treated as an expired login: the login screen opens, the server message is
        // shown, and the host activity finishes.
        RequestService requestService = new RequestService(getActivity());
        requestService.getHomePageDataApi(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                MerchantHomeInfo merchantHomeInfo = new Gson().fromJson(response, MerchantHomeInfo.class);
                if (merchantHomeInfo.success == 1 && merchantHomeInfo.value != null) {
                    getListData(merchantHomeInfo);
                } else {
                    startActivity(LoginActivity.newIntent(getActivity()));
                    ToastUtils.makeText(merchantHomeInfo.errorMsg);
                    getActivity().finish();
                }
            }
        });

    }

    private void getBannerList(final MerchantItem merchantItem) {
        // Rebuilt from scratch on every load so banners do not pile up across refreshes. The store
        // background comes first, then imgOne, imgTwo, imgThree and videoThumbnail from the
        // carouselFigure JSON text, and empty entries are skipped.
        mBannerItems.clear();
        if (merchantItem.storeBackgroundPicture != null) {
            mBannerItems.add(merchantItem.storeBackgroundPicture);
        }
        if (merchantItem.carouselFigure != null) {
            JSONObject jsonObject = JSONObject.parseObject(merchantItem.carouselFigure);
            if (jsonObject != null) {
                if (!StringUtil.isEmpty(jsonObject.getString("imgOne"))) {
                    mBannerItems.add(jsonObject.getString("imgOne"));
                }
                if (!StringUtil.isEmpty(jsonObject.getString("imgTwo"))) {
                    mBannerItems.add(jsonObject.getString("imgTwo"));
                }
                if (!StringUtil.isEmpty(jsonObject.getString("imgThree"))) {
                    mBannerItems.add(jsonObject.getString("imgThree"));
                }
                if (!StringUtil.isEmpty(jsonObject.getString("videoThumbnail"))) {
                    mBannerItems.add(jsonObject.getString("videoThumbnail"));
                }
            }
        }
        // Auto-slide starts even when the list is empty. The pager is made visible only when at
        // least one image exists, and nothing here hides it again.
        mVCarouselPager.setData(mBannerItems, "");
        carousePagerAutoSlideStart();
        if (mBannerItems != null && ! mBannerItems.isEmpty()) {
            ViewUtil.setVisibility(View.VISIBLE, mVCarouselPager);
        }
    }
    private void getListData(final MerchantHomeInfo merchantHomeInfo) {
        // The three parts are kept in fields for the later today/history toggling and for
        // getMerchantInfo's use of payQrCode.
        fansStatisticsItem = merchantHomeInfo.value.fansStatisticsInfo;
        merchantItem = merchantHomeInfo.value.merchantInfo;
        incomeStatisticsItem = merchantHomeInfo.value.incomeStatisticsInfo;
        getBannerList(merchantItem);
        if (BaseApplication.isBoss) {
            Date date = new Date(System.currentTimeMillis());
            titleTimeStr = DateUtil.judgeTimePeriod(date);
            // Only the boss greeting uses the shop name. A 14-character name keeps its first 10
            // characters plus "...", followed by "，" and the time phrase; a name of 10 characters
            // or fewer is used whole.
            if (merchantItem.name.length() > 10) {
                welcomeTitleView.setText(merchantItem.name.substring(0, 10) + "...，" + titleTimeStr);
            } else {
                welcomeTitleView.setText(merchantItem.name + "，" + titleTimeStr);
            }
        }
        shopName.setText(merchantItem.name);
        if (!StringUtil.isEmpty(merchantItem.storeLogo)) {
            ImageLoader.loadRoundImage(getActivity(), merchantItem.storeLogo, shopLogo);
        }
        if (BaseApplication.isBoss) {
            // The logo and name are published to shared static fields only for the boss account,
            // while payCode is published for every account.
            ConstantsUtil.photoPic = merchantItem.storeLogo;
            ConstantsUtil.nameShow = merchantItem.name;
        }

        payQrCode = merchantItem.payQRCode;
        ConstantsUtil.payCode = payQrCode;
        if (merchantItem != null) {
            // A non-empty ratio also fills in the like and follow counts. An integer-looking ratio
            // such as "5" gets ".0" added to show "5.0%", while "5.5" shows as "5.5%". The raw
            // ratio is also stored in ConstantsUtil.ratioString.
            if (!TextUtils.isEmpty(merchantItem.ratio) && merchantItem.ratio != null) {
                starNum.setText(merchantItem.mLikeslCount + " 人觉得很赞");
                payAttentionNum.setText(merchantItem.mFollowedCount + " 人已关注");
                if (merchantItem.ratio.contains(".")) {
                    rateNum.setText(merchantItem.ratio + "%");
                } else {

                    rateNum.setText(merchantItem.ratio + ".0%");
                }
                ConstantsUtil.ratioString = merchantItem.ratio;
            } else {
                rateNum.setText("未设置");
            }
        }
        // An empty ratio and a ratio of "0" both show as not set; a value of "5" shows as "100:5".
        if (!TextUtils.isEmpty(merchantItem.integral_ratio) && merchantItem.integral_ratio != null && !merchantItem.integral_ratio.equals("0")) {
            rate_integral.setText("100:" + merchantItem.integral_ratio);
        } else {
            rate_integral.setText("未设置");
        }
        if (incomeStatisticsItem != null) {
            setBillNum(incomeStatisticsItem);
        }
        if (fansStatisticsItem != null) {
            fensiNum.setText(fansStatisticsItem.todayAddNum);
            lishiNum.setText(fansStatisticsItem.historyNum);
            liushiNum.setText(fansStatisticsItem.todayLoseNum);
        }
        // A staff greeting needs the staff member's name. It is looked up by the phone number
        // saved at login under LOGIN_CONFIG / LOGIN_FILE_NAME.
        if (!BaseApplication.isBoss) {
            String phoneNum = MSharedPreferencesUtil.getSharedPreferences(getActivity(), "LOGIN_CONFIG", "LOGIN_FILE_NAME", "");
            getStaffInfoAndShow(phoneNum);
        }
        // The red-packet request runs after every successful home load, so its counts refresh
        // together with the rest of the dashboard.
        getHomeRedPacketInfo();
    }

    private void setBillNum(IncomeStatisticsItem incomeStatisticsItem) {
        if (incomeStatisticsItem != null) {
            // Neither label active means nothing is drawn. Empty fields keep whatever text the
            // view already shows.
            if (timeTodayTV.isActivated()) {
                if (!StringUtil.isEmpty(incomeStatisticsItem.realChargeTodaySum)) {
                    // Amounts arrive as strings in hundredths and are divided by 100, so "12345"
                    // becomes 123.45 before formatTwoZero formats it after the "￥" sign. Text that
                    // is not a number makes parseDouble throw.
                    double totalCurNum = Double.parseDouble(incomeStatisticsItem.realChargeTodaySum) / 100f;
                    liushuiNum.setText("￥" + com.obvora.small.android.util.StringUtil.formatTwoZero(totalCurNum));
                }
                if (!StringUtil.isEmpty(incomeStatisticsItem.currencyTodaySum)) {
                    double totalCurNum = Double.parseDouble(incomeStatisticsItem.currencyTodaySum) / 100f;
                    fanjinNum.setText("￥" + com.obvora.small.android.util.StringUtil.formatTwoZero(totalCurNum));
                }
                if (!StringUtil.isEmpty(incomeStatisticsItem.personTodaySum)) {
                    // Consumer counts are shown exactly as received, with no scaling.
                    xiaofeiNum.setText(incomeStatisticsItem.personTodaySum);
                }
            } else if (timeHisTV.isActivated()) {
                if (!StringUtil.isEmpty(incomeStatisticsItem.realChargeHistorySum)) {
                    double totalCurNum = Double.parseDouble(incomeStatisticsItem.realChargeHistorySum) / 100f;
                    liushuiNum.setText("￥" + com.obvora.small.android.util.StringUtil.formatTwoZero(totalCurNum));
                }
                if (!StringUtil.isEmpty(incomeStatisticsItem.currencyHistorySum)) {
                    double totalCurNum = Double.parseDouble(incomeStatisticsItem.currencyHistorySum) / 100f;
                    fanjinNum.setText("￥" + com.obvora.small.android.util.StringUtil.formatTwoZero(totalCurNum));
                }
                if (!StringUtil.isEmpty(incomeStatisticsItem.personHistorySum)) {
                    xiaofeiNum.setText(incomeStatisticsItem.personHistorySum);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(NetWorkChangeEvent event) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-slide that getBannerList started, so it does not keep running after the
        // fragment is destroyed.
        carousePagerAutoSlideStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful scanner result is handled here. An empty scan shows a failure alert,
        // and content without "&" is rejected as an unrecognised QR code.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult != null) {
                if (scanResult.getContents() == null) {
                    Misc.alert("扫码失败");
                } else if (scanResult.getContents().contains("&")) {
                    String sampleCode = scanResult.getContents();
                    // The percentage is again read from the displayed ratio, with any "%" removed.
                    // The scanner was allowed to start without a ratio, so that check happens here
                    // after scanning.
                    if (rateNum.getText().toString().trim().contains("%")) {
                        ratioRate = rateNum.getText().toString().replace("%", "");
                    } else {
                        ratioRate = rateNum.getText().toString();
                    }
                    if (ratioRate.equals("--")) {
                        ToastUtils.makeText("请先设置返金比例");
                        return;
                    } else if (ratioRate.equals("未设置")) {
                        ToastUtils.makeText("请先设置返金比例");
                        return;
                    }

                    // The guard was set to 1 just before scanning and is raised right after
                    // launching. A repeated result from the same scan session therefore cannot
                    // open the cash-back screen a second time.
                    if (ConstantsUtil.scanAndJumpTime == 1) {
                        Intent intentPha = new Intent();
                        // Flag value 2 marks the scan entry, and the scanned text is passed along
                        // as scanResult.
                        intentPha.setFlags(2);
                        intentPha.setClass(getActivity(), ScanCodeCashBackActivity.class);
                        intentPha.putExtra("ratioRate", ratioRate);  // 给页面传值
                        intentPha.putExtra("scanResult", sampleCode);
                        startActivityForResult(intentPha, UPDATE_MONEY_NUM);
                        ConstantsUtil.scanAndJumpTime++;
                    }
                } else {
                    Misc.alert("未识别的二维码");
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }

        if (requestCode == SET_RATIO && resultCode == SET_RATIO) {
            // The settings screen returns display-ready text. rateNum is set verbatim, and an
            // empty value resets both views to not set, the integral one being shown with the
            // "100:" prefix.
            if (!TextUtils.isEmpty(data.getStringExtra("rateNum"))) {
                rateNum.setText(data.getStringExtra("rateNum"));
            } else {
                rateNum.setText("未设置");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("integral_ratio"))) {
                rate_integral.setText("100:" + data.getStringExtra("integral_ratio"));
            } else {
                rate_integral.setText("未设置");
            }
        }

        if (requestCode == UPDATE_MONEY_NUM && resultCode == UPDATE_MONEY_NUM) {
            getHomePageData();
        }

        // Matches on the result code alone, so any returning screen that reports 10001 triggers a
        // full reload.
        if (resultCode == 10001) {
            getHomePageData();
        }
    }

    private void getStaffInfoAndShow(String phone) {
        // The lookup runs only when the stored phone number passes the format check; otherwise the
        // staff greeting is never filled in.
        if (PhoneAndPasswordCheckUtil.isPhoneRight(getActivity(), phone, false)) {
            //获取店员信息
            RequestService requestService = new RequestService(getActivity());
            requestService.getStaffInfoByMobileApi(phone, "2", new ResultCallback(getActivity()) {
                @Override
                public void requestFailure(Call call, String response) {
                    ToastUtils.makeText(response);
                }

                @Override
                public void requestSuccess(Call call, String response) {
                    Gson gson = new Gson();
                    StaffBeanInfo staffBeanInfo = gson.fromJson(response, StaffBeanInfo.class);
                    // A successful lookup shows the staff name, shortened to 10 characters plus
                    // "..." when longer, or "Dear" when the name is empty. Any other result is
                    // treated like an expired session and returns to the login screen.
                    if (staffBeanInfo.success == 1 && (staffBeanInfo != null && staffBeanInfo.value != null)) {
                        Date date = new Date(System.currentTimeMillis());
                        titleTimeStr = DateUtil.judgeTimePeriod(date);
                        if (!StringUtil.isEmpty(staffBeanInfo.value.name)) {
                            if (staffBeanInfo.value.name.length() > 10) {
                                welcomeTitleView.setText(staffBeanInfo.value.name.substring(0, 10) + "...，" + titleTimeStr);
                            } else {
                                welcomeTitleView.setText(staffBeanInfo.value.name + "，" + titleTimeStr);
                            }
                        } else {
                            welcomeTitleView.setText("Dear ，" + titleTimeStr);
                        }
                    } else {
                        startActivity(LoginActivity.newIntent(getActivity()));
                        ToastUtils.makeText(staffBeanInfo.errorMsg);
                        getActivity().finish();
                    }
                }
            });
        }
    }

    public void getHomeRedPacketInfo() {
        RequestService requestService = new RequestService(getActivity());
        // This callback is built without the activity argument, unlike the other requests here.
        // The response is kept in homeRedPacketBean so later clicks can read its id and title.
        requestService.getHomeRedPacketInfo(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                homeRedPacketBean = gson.fromJson(response, HomeRedPacketBean.class);
                if (homeRedPacketBean.isSuccess() == 1) {
                    if (homeRedPacketBean.getValue() != null) {
                        tv_home_red_name.setText(homeRedPacketBean.getValue().getRp_title() + "");
                        // The counts are turned into strings with "" because setText with a plain
                        // int is treated as a resource id.
                        tv_unreceived.setText(homeRedPacketBean.getValue().getNotRpNum() + "");//未领取
                        tv_received.setText(homeRedPacketBean.getValue().getYesRpNum() + "");//已领取
                        tv_home_num.setText("查看全部红包X" + homeRedPacketBean.getValue().getAllRpNum());
                    } else {
                        // A successful response with no value still shows a total of zero.
                        tv_home_num.setText("查看全部红包X0");
                    }
                } else {
                    // An error message containing "登录" (login) sends the user to the login screen
                    // and closes the host activity; any other message is only shown as a toast.
                    if (homeRedPacketBean.getErrorMsg().toString().contains("登录")) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    } else {
                        ToastUtils.makeText(homeRedPacketBean.getErrorMsg().toString());
                    }
                }
            }
        });
    }

    /**
     * Tests access by actually opening the default camera and writing its parameters back. Any
     * exception along the way yields false, and a camera that did open is always released before
     * returning, so the scanner can open it next.
     */
    public boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isCanUse;
    }

    private void getMerchantInfo() {
        RequestService requestService = new RequestService(getActivity());
        requestService.getMerchantInfoApi(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String response) {
            }

            @Override
            public void requestSuccess(Call call, String response) {
                Gson gson = new Gson();
                QueryRegisterInfo queryRegisterInfo = gson.fromJson(response, QueryRegisterInfo.class);
                if (queryRegisterInfo.success == 1) {
                    // Only an is_ele_busi value of "0" blocks collection, as an online e-commerce
                    // merchant. An empty value, a null value, the literal text "null" or any other
                    // value opens the collection screen with the cached payQrCode.
                    if (!TextUtils.isEmpty(queryRegisterInfo.value.is_ele_busi) && !queryRegisterInfo.value.is_ele_busi.equals("null")) {
                        if (queryRegisterInfo.value.is_ele_busi.equals("0")) {
                            ToastUtils.makeText("您属于线上电商商户,无法使用该功能");
                        } else {
                            startActivity(MerchantGatherActivity.newIntent(getActivity(), payQrCode));
                        }
                    } else {
                        startActivity(MerchantGatherActivity.newIntent(getActivity(), payQrCode));
                    }
                } else {
                    // A failed query shows the server's error message as an alert, and no screen
                    // is opened.
                    Misc.alert(queryRegisterInfo.errorMsg);
                }
            }
        });
    }
}
