/*
 * Sends the forgot-password code request and the phone-and-code check to the server through the
 * shared HttpLoader, then reports each outcome to the attached view. Both calls are asynchronous,
 * and the view may have detached by the time a callback runs, so each callback checks getView()
 * before using it. Failures toast the exception message and pass false. Successes pass true, with
 * a toast only for the code send.
 */
package com.obvora.small.android.ui.login.logic.presenter;

import com.obvora.small.android.R;
import com.obvora.small.android.data.req.login.ForgotPsdSendVerifyCodeReq;
import com.obvora.small.android.data.req.login.ForgotPsdVerifyPhoneAndCodeReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.ui.login.logic.IForgotPasswordContract;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class ForgotPasswordPresenter extends AbsBasePresenter<IForgotPasswordContract.IView> implements IForgotPasswordContract.IPresenter {
    public ForgotPasswordPresenter() {
    }


    @Override
    public void loadVerifyCode(String phone) {
        HttpLoader.getInstance().post(new ForgotPsdSendVerifyCodeReq(phone), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(e.getMessage());
                // getView() is null once the view has detached; the toast above still shows, but
                // no callback is made.
                if (getView() != null) {
                    getView().loadVerifyCodeCall(false);
                }
            }

            @Override
            public void onSuccess(String s) {
                ToastUtils.show(R.string.toast_send_verify_code_success);
                if (getView() != null) {
                    getView().loadVerifyCodeCall(true);
                }
            }
        });
    }

    @Override
    public void verifyPhoneAndCode(String phone, String code) {
        HttpLoader.getInstance().post(new ForgotPsdVerifyPhoneAndCodeReq(phone, code), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable e) {
                ToastUtils.show(e.getMessage());
                if (getView() != null) {
                    getView().verifyPhoneSuccess(false);
                }
            }

            @Override
            public void onSuccess(String s) {
                // Unlike the code send, a successful check shows no toast and only reports true to
                // the view.
                if (getView() != null) {
                    getView().verifyPhoneSuccess(true);
                }
            }
        });
    }
}
