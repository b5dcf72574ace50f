/*
 * Drives the login screen's network calls: requesting a verification code, or logging in by phone
 * and code, by account and password, or by a WeChat authorization code. Each method builds a
 * request object and hands it to the shared HttpLoader with an anonymous callback, then returns at
 * once; the result arrives later in that callback. Code sending reports true or false to the view.
 * The three login paths only toast on failure, and on success they call the view only when both
 * the view and the parsed result are non-null.
 */
package com.obvora.small.android.ui.login.logic.presenter;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.bean.user.WechatLoginBean;
import com.obvora.small.android.data.req.login.PasswordLoginReq;
import com.obvora.small.android.data.req.login.PhoneLoginReq;
import com.obvora.small.android.data.req.login.PhoneLoginSendVerifyCodeReq;
import com.obvora.small.android.data.req.login.WechatLoginReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.login.logic.ILoginContract;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;
import com.lib.utils.res.ResHelper;

public class LoginPresenter extends AbsBasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter {


    @Override
    public void loadVerifyCode(String phone) {
        HttpLoader.getInstance().post(new PhoneLoginSendVerifyCodeReq(phone), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(e.getMessage());
                if (getView() != null) {
                    getView().loadVerifyCodeCallback(false);
                }
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(R.string.toast_send_verify_code_success);
                if (getView() != null) {
                    getView().loadVerifyCodeCallback(true);
                }
            }
        });
    }

    @Override
    public void login(String phone, String code) {
        // Phone-and-code login goes through get, while the other three calls here use post.
        HttpLoader.getInstance().get(new PhoneLoginReq(phone, code), new SimpleHttpCallback<LoginBean>() {
            @Override
            public void onError(int code, Throwable e) {
                // The toast joins the localized failure text and the error message with a colon,
                // for example "<fail text>:timeout"; the view gets no failure callback.
                ToastUtils.show(ResHelper.getInstance().getString(R.string.toast_login_fail) + ":" + e.getMessage());
            }

            @Override
            public void onSuccess(LoginBean result) {
                // A null result is dropped silently: neither a toast nor a view call follows.
                if (getView() != null && (result != null)) {
                    getView().loginSuccess(result);
                }
            }
        });
    }

    @Override
    public void loginByPassword(String account, String password) {
        HttpLoader.getInstance().post(new PasswordLoginReq(account, password), new SimpleHttpCallback<LoginBean>() {
            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(ResHelper.getInstance().getString(R.string.toast_login_fail) + ":" + e.getMessage());
            }

            @Override
            public void onSuccess(LoginBean result) {
                if (getView() != null && (result != null)) {
                    getView().loginSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadByWechat(String code) {
        // The WeChat response parses to a WechatLoginBean rather than a LoginBean, so it is routed
        // to wechatLoginSuccess instead of loginSuccess.
        HttpLoader.getInstance().post(new WechatLoginReq(code), new SimpleHttpCallback<WechatLoginBean>() {
            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(ResHelper.getInstance().getString(R.string.toast_login_fail) + ":" + e.getMessage());
            }

            @Override
            public void onSuccess(WechatLoginBean result) {
                if (getView() != null && (result != null)) {
                    getView().wechatLoginSuccess(result);
                }
            }
        });
    }
}
