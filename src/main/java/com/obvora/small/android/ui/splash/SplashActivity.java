/*
 * Launch screen that requires runtime permissions before it routes the user to the guide, login,
 * salesman, merchant-setup, verification or main screen. Once permissions are granted, loadData
 * records a start time and picks a route from the first-launch preference, the stored token and
 * the user type; merchant users fetch shop details first. Every route runs as a Runnable posted on
 * the ad image view, so the splash stays up until about 3000 ms after that start time. Each
 * Runnable checks isFinishing before it launches the next screen and finishes this one.
 */
package com.obvora.small.android.ui.splash;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.branchstore.Shop;
import com.obvora.small.android.data.req.business.BusinessBaseReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.GuideActivity;
import com.obvora.small.android.ui.base.BaseLuckActivity;
import com.obvora.small.android.ui.business.basic.BusinessBasicActivity;
import com.obvora.small.android.ui.business.verify.BusinessVerifyActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.ui.salesman.SalesManActivity;
import com.obvora.small.android.util.UserInfoManager;
import com.lib.baseui.dialog.BaseDialog;
import com.lib.baseui.dialog.CommonTipDialog;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.http.load.HttpLoader;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.preferences.PreferencesUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

@Presenter(SplashPresenter.class)
public class SplashActivity extends BaseLuckActivity<ISplashContract.IPresenter>
        implements ISplashContract.IView {


    /**
     * Both views are filled in by the generated binding class, so these fields must stay
     * non-private.
     */
    @BindView(R.id.splash_ad_iv)
    ImageView mSplashAdIv;
    @BindView(R.id.splash_skip_tv)
    TextView mSplashSkipTv;

    /**
     * Created in init, before setViewsValue uses it to request permissions.
     */
    RxPermissions mRxPermissions;

    private final long LAUNCHER_DELAY = 2000;

    /**
     * Set in loadData; every delayed jump measures the remaining splash time from this instant.
     */
    private long mStartTime;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }


    @Override
    public int getContentViewRsId() {
        return R.layout.activity_splash;
    }

    @Override
    public void init() {
        mRxPermissions = new RxPermissions(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mSplashSkipTv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setViewsValue() {
        setSwipeBack(false);
        // Routing starts only when the permission result arrives; nothing else in this activity
        // triggers navigation.
        requestPermissions();

    }

    @SuppressLint("CheckResult")
    private void requestPermissions() {
        // RxPermissions emits true only when all four permissions are granted, so a single denial
        // leads to the retry dialog.
        mRxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) {
                        if (granted) {
                            loadData();
                        } else {
                            // 拒绝授权做的处理,提示重新授权
                            showTipDialog();
                        }
                    }
                });
    }

    private void showTipDialog() {
        // The dialog cannot be cancelled, so the user must either close the app or retry. Retrying
        // calls requestPermissions again, which can bring this dialog back after another denial.
        CommonTipDialog.create(mContext)
                .setMessage("需要先授予权限才能使用应用")
                .setLeftButton("关闭", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int position) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setRightButton("去授权", new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, View view, int position) {
                        requestPermissions();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show(this);
    }

    private void loadData() {
        mStartTime = System.currentTimeMillis();
        // The flag defaults to true, so a fresh install with no stored preference goes to the
        // guide screen whatever the login state.
        if (PreferencesUtils.getInstance().getBoolean("setting_first_launcher", true)) {
            jump(1);
        } else {
            // A non-empty token means the user is logged in. Merchant users need shop data before
            // routing; other users go straight to the salesman screen.
            if (!TextUtils.isEmpty(UserInfoManager.getToken())) { //登录状态
                if (UserInfoManager.isShopUser()) {
                    loadShopInfo();
                }else {
                    jump(4);
                }
            } else { // 非登录状态
                jump(2);
            }
        }
    }

    private void loadShopInfo() {
        HttpLoader.getInstance().get(new BusinessBaseReq(),
                new SimpleHttpCallback<Shop>() {
                    @Override
                    public void onSuccess(Shop shop) {

                        // The response can arrive after the user has left the splash, and in that
                        // case nothing is saved or launched.
                        if (isFinishing()) {
                            return;
                        }
                        // Shop info is stored before any branch, so it is saved whichever screen
                        // opens next.
                        UserInfoManager.saveShopInfo(shop);
                        // new_user 为 1 时跳转到完善信息页面
                        if (shop != null && "1".equals(shop.getNew_user())) {
                            // Same remaining-delay rule as jump: with 1200 ms already elapsed the
                            // launch waits 1800 ms, and after 3000 ms it runs at once.
                            long delay = 3000 - (System.currentTimeMillis() - mStartTime);
                            mSplashAdIv.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    ActivityUtils.launchActivity(SplashActivity.this, BusinessBasicActivity.class);
                                    finish();
                                }
                            }, delay <= 0 ? 0 : delay);
                            // Returns so that the verify-status routing below does not also run
                            // and launch a second screen.
                            return;
                        }
                        // 按商家审核状态跳转
                        if (shop != null && !TextUtils.isEmpty(shop.getVerify_status())) {
                            jumpShop(shop.getVerify_status());
                        } else {
                            jump(3);
                        }

                    }

                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        super.onError(errorCode, throwable);
                        // A failed request still routes to the main screen, so the user is not
                        // left on the splash.
                        jump(3);
                    }
                });
    }

    /**
     * @param type 商家审核状态
     */
    private void jumpShop(final String type) {
        // The delay is clamped to zero, so a slow shop request adds no wait beyond the time
        // already spent.
        long delay = 3000 - (System.currentTimeMillis() - mStartTime);
        mSplashAdIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                int status;
                // type is non-empty here because the caller checks it. The mapping is "0" to 0,
                // "1" to 1, "2" to 3, "3" to 4, "4" to 2, and anything else to -1. Only 0 changes
                // the outcome below, so a status of "4" opens the main screen.
                switch (type) {
                    case "0":
                        status = 0;
                        break;
                    case "1":
                        status = 1;
                        break;
                    case "2":
                        status = 3;
                        break;
                    case "3":
                        status = 4;
                        break;
                    case "4":
                        status = 2;
                        break;
                    default:
                        status = -1;
                        break;
                }

                // 只有状态 0 进入审核页面，其余进入首页
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_int", 1);
                    ActivityUtils.launchActivity(mContext, BusinessVerifyActivity.class, bundle);
                    finish();
                } else {
                    ActivityUtils.launchActivity(mContext, MainActivity.class);
                    finish();
                }
            }
        }, delay <= 0 ? 0 : delay);
    }

    private void jump(final int type) {
        // The wait is 3000 ms minus the time since mStartTime. For example, 500 ms elapsed gives a
        // 2500 ms wait, and a negative result is posted as 0.
        long delay = 3000 - (System.currentTimeMillis() - mStartTime);
        mSplashAdIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // A type outside 1 to 4 launches nothing, but the activity still finishes.
                switch (type) {
                    case 1: // 首次启动
                        ActivityUtils.launchActivity(getApplicationContext(), GuideActivity.class);
                        break;
                    case 2: // 未登录
                        ActivityUtils.launchActivity(mContext, LoginActivity.class);
                        break;
                    case 3: // 商家
                        ActivityUtils.launchActivity(mContext, MainActivity.class);
                        break;
                    case 4: // 非商家用户
                        ActivityUtils.launchActivity(mContext, SalesManActivity.class);
                        break;
                }
                // finish runs after every launch, so the splash is removed from the back stack.
                finish();
            }
        }, delay <= 0 ? 0 : delay);
    }


    /**
     * Countdown that rewrites the skip label once per second. onTick uses integer division, so
     * 2500 ms left shows as 2s, and onFinish leaves only the skip text.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture) {
            super(millisInFuture, 1000);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (isFinishing()) {
                return;
            }
            mSplashSkipTv.setText("跳过");
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (isFinishing()) {
                return;
            }
            mSplashSkipTv.setText(millisUntilFinished / 1000 + "s " + "跳过");
        }

    }

}
