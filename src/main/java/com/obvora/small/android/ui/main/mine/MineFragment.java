/*
 * Shows the mine screen: a logout button and a settings list whose taps open the account, voice,
 * help, feedback and about pages. The fragment is the view half of the mine contract. It asks its
 * presenter to log out and to fetch server settings, and the presenter answers through
 * logoutCallback and getSystemConfigCallback. The help and feedback addresses arrive only through
 * that settings callback, so those two rows do nothing until it has run. The list adapter reports
 * row taps back to this fragment, which switches on the position.
 */
package com.obvora.small.android.ui.main.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.SystemConfigResp;
import com.obvora.small.android.ui.about.AboutActivity;
import com.obvora.small.android.ui.account.AccountSettingActivity;
import com.obvora.small.android.ui.base.BaseLuckFragment;
import com.obvora.small.android.ui.feedback.SuggestActivity;
import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.ui.html.HtmlAct;
import com.obvora.small.android.ui.main.mine.logic.IMineContract;
import com.obvora.small.android.ui.main.mine.logic.MinePresenter;
import com.obvora.small.android.ui.voice.VoiceSettingActivity;
import com.obvora.small.android.util.CheckUtils;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.widget.OnRecyclerItemClickListener;
import com.lib.baseui.ui.mvp.Presenter;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;
import com.lib.utils.view.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

@Presenter(MinePresenter.class)
public class MineFragment extends BaseLuckFragment<IMineContract.IPresenter> implements IMineContract.IView,
        OnRecyclerItemClickListener {

    Button loginBtn;

    RecyclerView recyclerView;

    MineAdapter adapter;

    /** 意见反馈Url */
    private String feedbackUrl;

    /** 常见问题Url */
    private String qaUrl;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 点击事件分发
     */
    @Override
    public void onClickDispatch(View view) {
        // Compared by identity, since the fragment itself is registered as the button's click
        // listener in initListener.
        if (view == loginBtn) {
            if (getPresenter() != null) {
                getPresenter().logout();
            }
        }
    }

    /**
     * 使用正则表达式提取字符串中的整数或小数
     *
     * @return 数字如果为多个，则取第一个
     */
    public String getNumberFromString(String str) {
        // The decimal form is tried first, so "v2.10 build 7" gives "2.10" rather than "2". Only
        // when no decimal exists does it fall back to the first run of digits, so "page 12 of 30"
        // gives "12", and text without digits gives an empty string.
        Pattern pattern = Pattern.compile("(\\d+\\.\\d+)");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group(1) == null ? "" : matcher.group(1);
        } else {
            pattern = Pattern.compile("(\\d+)");
            matcher = pattern.matcher(str);
            if (matcher.find()) {
                return matcher.group(1) == null ? "" : matcher.group(1);
            }
        }
        return "";
    }

    @Override
    public void initView() {
        loginBtn = (Button) findViewById(R.id.login_btn);
    }

    @Override
    public void init() {
    }

    @Override
    public void initListener() {
        // loginBtn must already have been found by initView, or this call throws a
        // NullPointerException.
        loginBtn.setOnClickListener(this);
    }

    @Override
    public void setViewsValue() {
        // 初始化RecyclerView
        initRecycler();

        // 请求服务端设置
        if (getPresenter() != null) {
            // The reply fills qaUrl and feedbackUrl through getSystemConfigCallback.
            getPresenter().getSystemConfig();
        }
    }

    @Override
    protected void lazyLoad() {}

    @Override
    public void onItemClick(Object item, int position) {
        // The navigation switch runs only when ViewUtils.isClickAllowed(1500) returns true.
        if (ViewUtils.isClickAllowed(1500)) {
            // Positions follow the adapter's row order, so reordering the string array or the icon
            // table also changes which page each row opens.
            switch (position) {
                // 账号设置
                case 0:
                    goAccountSetting();
                    break;
                // 声音设置
                case 1:
                    goVoiceSetting();
                    break;
                // 常见问题
                case 2:
                    // Does nothing while the settings reply has not arrived or carried no address.
                    if (!TextUtils.isEmpty(qaUrl)) {
                        HtmlAct.show(mContext, "常见问题", qaUrl);
                    }
                    break;
                // 意见反馈
                case 3:
                    if (!TextUtils.isEmpty(feedbackUrl)) {
                        SuggestActivity.show(mContext, "意见反馈", feedbackUrl);
                    }
                    break;
                // 关于
                case 4:
                    goAbout();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        recyclerView = (RecyclerView) findViewById(R.id.fragment_mine_recycler);
        adapter = new MineAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);

        // The adapter attaches row click handlers during binding only if a listener is set at that
        // moment.
        adapter.setOnRecyclerItemClickListener(this);
    }

    /**
     * 跳转声音设置
     */
    private void goVoiceSetting() {
        ActivityUtils.launchActivity(getContext(), VoiceSettingActivity.class);
    }

    /**
     * 跳转关于页面
     */
    private void goAbout() {
        ActivityUtils.launchActivity(getContext(), AboutActivity.class);
    }

    /**
     * 跳转账号设置页面，未登录时先去登录
     */
    private void goAccountSetting() {
        // Without a login the user is sent to the login page instead, and the account page is not
        // opened.
        if (!CheckUtils.hasLogin()) {
            showToast("请先登录", false);
            ActivityUtils.launchActivity(mContext, LoginActivity.class);
            return;
        }

        ActivityUtils.launchActivity(getContext(), AccountSettingActivity.class);
    }

    @Override
    public void logoutCallback() {
        ToastUtils.show("退出成功");
        // The token and user info are cleared before the event with code 114 is posted, so
        // anything handling that event already finds them cleared.
        UserInfoManager.cleanToken();
        UserInfoManager.cleanUserInfo();

        EventBus.getDefault().post(new EventBusUtils.Events<>(114));
        ActivityUtils.launchActivity(mContext, LoginActivity.class);
    }

    @Override
    public void getSystemConfigCallback(SystemConfigResp resp) {
        // A null reply leaves any addresses from an earlier reply in place.
        if (resp == null) {
            return;
        }

        feedbackUrl = resp.getFeedback_url();
        qaUrl = resp.getQa_url();
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.fragment_mine;
    }
}
