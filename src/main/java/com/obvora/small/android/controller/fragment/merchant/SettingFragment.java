/*
 * Shows the settings page: rows linking to account security, about, and several web pages, a
 * logout button, and the signed-in user's name at the top. The name comes from a static value when
 * BaseApplication.isBoss is set. Otherwise it comes from a staff lookup on the server, using the
 * mobile number saved under LOGIN_CONFIG. Logout calls the server and stops WebSocketService if it
 * is running. On success it also blanks the stored session values and the saved account, opens
 * LoginActivity and finishes the host activity. The isFirstIn flag lets the name refresh on later
 * visits only after the views exist.
 */
package com.obvora.small.android.controller.fragment.merchant;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.AboutUsActivity;
import com.obvora.small.android.controller.activity.AccountSecurityActivity;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.controller.activity.RefreshWebViewActivity;
import com.obvora.small.android.controller.activity.login.LoginActivity;
import com.obvora.small.android.controller.fragment.BaseFragmentNoHeader;
import com.obvora.small.android.library.util.ConstantsUtil;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.library.util.PhoneAndPasswordCheckUtil;
import com.obvora.small.android.library.view.PersonalSetting;
import com.obvora.small.android.model.beans.ResultBeanInfo;
import com.obvora.small.android.model.beans.activities.StaffBeanInfo;
import com.obvora.small.android.network.RequestService;
import com.obvora.small.android.network.ResultCallback;
import com.obvora.small.android.network.WebSocketService;
import com.obvora.small.android.network.utils.ServiceUtils;
import com.obvora.small.android.util.CommonUtil;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.util.crammer.StringUtil;

import okhttp3.Call;

public class SettingFragment extends BaseFragmentNoHeader {
    private PersonalSetting securityLayout,rulesLayout,privilegeLayout,qnaLayout, fadeBackLayout,aboutUsLayout,functionIntroduceLayout;
    private Button logoutButton;
    /**
     * Stays true until initData has found the views; setUserVisibleHint checks it because the
     * platform can call that method before the fragment's views are built.
     */
    private boolean isFirstIn = true;
    private TextView userNameTV;
    /**
     * Filled from the staff lookup response.
     */
    private String staffName;
    private String staffPhotoUrl;
    private String staffSex;

    @Override
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_setting,null);
    }

    @Override
    protected void initData() {
        securityLayout = findViewById(R.id.account_security);
        rulesLayout = findViewById(R.id.consume_rules);
        privilegeLayout = findViewById(R.id.privilege_polite);
        qnaLayout = findViewById(R.id.qna);
        fadeBackLayout = findViewById(R.id.fade_back);
        aboutUsLayout = findViewById(R.id.about_us);
        functionIntroduceLayout = findViewById(R.id.function_introduce);
        logoutButton = findViewById(R.id.logout_button);

        securityLayout.setOnClickListener(this);
        rulesLayout.setOnClickListener(this);
        privilegeLayout.setOnClickListener(this);
        qnaLayout.setOnClickListener(this);
        fadeBackLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        functionIntroduceLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        userNameTV = findViewById(R.id.user_name);

        // Cleared before the first setLogoAndName, so that later visibility changes are allowed to
        // refresh the name.
        isFirstIn = false;

        setLogoAndName();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the name each time the page turns visible after the first setup; on the first
        // visit initData has already done it.
        if (isVisibleToUser && !isFirstIn){
            setLogoAndName();
        }
    }

    private void setLogoAndName(){
        //boss 登录
        if(BaseApplication.isBoss) {
            // An empty nameShow leaves whatever text the view already holds.
            if (!StringUtil.isEmpty(ConstantsUtil.nameShow)) {
                userNameTV.setText(ConstantsUtil.nameShow);
            }
        } else {//员工 登录
            // Reads the number stored under LOGIN_FILE_NAME, the same key that
            // saveLoginSuccessAccountNum blanks on logout, so after logout this reads an empty
            // string.
            String mobileNum = MSharedPreferencesUtil.getSharedPreferences(getActivity(),
                    "LOGIN_CONFIG", "LOGIN_FILE_NAME", "");
            getStaffInfoToShow(mobileNum);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.about_us:
                startActivity(AboutUsActivity.newIntent(getActivity()));
                break;
            case R.id.account_security:
                startActivity(AccountSecurityActivity.newIntent(getContext()));
                break;
            case R.id.consume_rules:
                // Each web page entry checks the network first and returns with a toast when
                // offline, so no web screen is opened without a connection.
                if (!CommonUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                startActivity(RefreshWebViewActivity.newIntent( getContext(), "http://static.example/app_person_addition/about_ccpp.html","关于消费养老金合格计划"));
                break;
            case R.id.fade_back:
                if (!CommonUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                startActivity(RefreshWebViewActivity.newIntent( getContext(), "http://static.example/app_person_addition/contact_us.html", "联系我们"));
                break;
            case R.id.function_introduce:
                if (!CommonUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                startActivity(RefreshWebViewActivity.newIntent(getContext(), "http://static.example/app_person_addition/function.html","功能介绍"));
                break;
            case R.id.logout_button:
                // Local state is only cleared after the server call succeeds, so when offline this
                // shows a toast and keeps the session as it is.
                if (CommonUtil.isNetworkAvailable(getActivity())) {
                    logout();
                } else {
                    Toast.makeText(getActivity(),"网络连接错误",Toast.LENGTH_SHORT).show();
                }
                break;


            case R.id.privilege_polite:
                if (!CommonUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                startActivity(RefreshWebViewActivity.newIntent(getContext(), "http://static.example/app_person_addition/merchant_agreement.html","好时光商家服务条款"));
                break;
            case R.id.qna:
                if (!CommonUtil.isNetworkAvailable(getActivity())){
                    ToastUtils.makeText("网络异常，请稍后重试");
                    return;
                }
                startActivity(RefreshWebViewActivity.newIntent(getContext(), "http://static.example/app_person_addition/merchant_questions.html","常见问题"));
                break;
            default:
                break;
        }
    }

    private void getStaffInfoToShow(String mobileNum){
        // No request is sent when the number fails isPhoneRight; the name then keeps its current
        // text.
        if(PhoneAndPasswordCheckUtil.isPhoneRight(getActivity(), mobileNum,false)) {
            RequestService requestService = new RequestService(getActivity());
            requestService.getStaffInfoByMobileApi(mobileNum, "2", new ResultCallback(getActivity()) {
                @Override
                public void requestFailure(Call call, String errorMsg) {
                    ToastUtils.makeText(errorMsg);
                }

                @Override
                public void requestSuccess(Call call, String response) {
                    Gson gson = new Gson();
                    StaffBeanInfo staffBeanInfo = gson.fromJson(response, StaffBeanInfo.class);
                    // A parsed response without value shows the server's errorMsg; a null parse
                    // result shows nothing.
                    if (staffBeanInfo != null && staffBeanInfo.value != null) {
                        staffName = staffBeanInfo.value.name;
                        staffPhotoUrl = staffBeanInfo.value.portrait;
                        staffSex = staffBeanInfo.value.sex;

                        userNameTV.setText(staffName);
                    } else if (staffBeanInfo != null) {
                        ToastUtils.makeText(staffBeanInfo.errorMsg);
                    }
                }
            });
        }
    }



    private void logout() {
        RequestService requestService = new RequestService(getActivity());
        requestService.logoutApi(new ResultCallback(getActivity()) {
            @Override
            public void requestFailure(Call call, String errorMsg) {
                ToastUtils.makeText(errorMsg);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                // Runs before the response is parsed, so the service is stopped whichever way the
                // logout turns out; the string must equal WebSocketService's full class name for
                // the check to find it.
                if(ServiceUtils.isServiceRunning(getActivity(),"com.obvora.small.android.network.WebSocketService")){
                    getActivity().stopService(new Intent(getActivity(),WebSocketService.class));
                }
                Gson gson = new Gson();
                ResultBeanInfo errorReturn = gson.fromJson(response,ResultBeanInfo.class);
                if (errorReturn.success==1){
                    // Resets the shared selected fragment id to 0 before the host activity goes
                    // away.
                    BaseActivity.setSelectFragmentId(0);
                    // Blanks the values stored under JSESSIONID and JSESSIONID_ID.
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(),"token","JSESSIONID","");
                    MSharedPreferencesUtil.setSharedPreferences(BaseApplication.getContext(),"id","JSESSIONID_ID","");
                    MSharedPreferencesUtil.getSharedPreferences(BaseApplication.getContext(),"LOGIN_CONFIG","","");
                    // Writes empty strings for the saved mobile number and login status;
                    // setLogoAndName reads the first of these back.
                    saveLoginSuccessAccountNum("", "");
                    startActivity(LoginActivity.newIntent(getActivity()));
                    // Finishing the host activity after starting LoginActivity keeps the settings
                    // page from being reached again with Back.
                    getActivity().finish();
                }else {
                    // A failure whose message contains the word for login is routed to
                    // LoginActivity without blanking the stored values; any other failure is only
                    // shown as a toast.
                    if(errorReturn.errorMsg.toString().contains("登录")){
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();

                    }else {
                        ToastUtils.makeText(errorReturn.errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Stores the account number under LOGIN_CONFIG and the login status under LOGIN_STATUS; logout
     * passes two empty strings to blank both.
     */
    private void saveLoginSuccessAccountNum(String mobileNum, String loginCheck){
        MSharedPreferencesUtil.setSharedPreferences(getActivity(), "LOGIN_CONFIG", "LOGIN_FILE_NAME", mobileNum);
        MSharedPreferencesUtil.setSharedPreferences(getActivity(), "LOGIN_STATUS", "LOGIN_STATUS_FILE", loginCheck);
    }
}
