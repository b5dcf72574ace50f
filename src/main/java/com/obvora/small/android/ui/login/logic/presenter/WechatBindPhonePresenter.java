/*
 * Handles the bind-phone step for WeChat login. It asks the server for a verification code for a
 * phone, then posts phone, code and openId together to bind them. Both requests go through the
 * shared HttpLoader, and their callbacks check that the view is still attached before calling it.
 * The code request reports success or failure as a boolean, while binding reports only success,
 * passing the returned LoginBean.
 */
package com.obvora.small.android.ui.login.logic.presenter;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.req.login.WechatBindPhoneReq;
import com.obvora.small.android.data.req.login.WechatGetVerifyCodeReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.login.logic.IWechatBindPhoneContract;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;
import com.lib.utils.res.ResHelper;

public class WechatBindPhonePresenter extends AbsBasePresenter<IWechatBindPhoneContract.IView> implements IWechatBindPhoneContract.IPresenter {
    public WechatBindPhonePresenter() {
    }

    @Override
    public void loadVerifyCode(String phone) {
        HttpLoader.getInstance().post(new WechatGetVerifyCodeReq(phone), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable e) {
                // The raw exception message is shown as is, without the login-failure prefix used
                // for binding below.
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
    public void bindPhone(String phone, String code, String openId) {
        HttpLoader.getInstance().post(new WechatBindPhoneReq(phone, code, openId), new SimpleHttpCallback<LoginBean>() {
            @Override
            public void onError(int code, Throwable e) {
                // A bind failure reuses the login-failure text plus the error message, and the
                // view is not called.
                ToastUtils.show(ResHelper.getInstance().getString(R.string.toast_login_fail) + ":" + e.getMessage());
            }

            @Override
            public void onSuccess(LoginBean result) {
                // A null bean is ignored, so the view is only called with a usable login result.
                if (getView() != null && (result != null)) {
                    getView().bindSuccess(result);
                }
            }
        });
    }
}
