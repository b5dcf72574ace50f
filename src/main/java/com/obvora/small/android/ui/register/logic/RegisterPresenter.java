/*
 * Sends the register screen's three network requests through the shared HttpLoader and turns each
 * reply into a toast, a view callback, or both. Every callback checks getView() for null before
 * touching the view, so a reply with no view attached at most shows its toast. The presenter keeps
 * no state of its own between calls.
 */
package com.obvora.small.android.ui.register.logic;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.AuthAgreementResp;
import com.obvora.small.android.data.bean.user.RegisterBean;
import com.obvora.small.android.data.req.register.RegisterReq;
import com.obvora.small.android.data.req.register.RegisterRequestVerifyCodeReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.res.ResHelper;

import io.reactivex.disposables.Disposable;

public class RegisterPresenter extends AbsBasePresenter<IRregisterContract.IRegisterView> implements IRregisterContract.IRegisterPresenter {

    @Override
    public void requestVerifyCode(String phone) {

        // The view learns the outcome only as a boolean: false after an error and true after
        // success, each preceded by a toast.
        HttpLoader.getInstance().post(new RegisterRequestVerifyCodeReq(phone), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int code, Throwable throwable) {
                ToastUtils.show(throwable.getMessage());
                if (getView() != null) {
                    getView().requestVerifyCodeCallBack(false);
                }
            }

            @Override
            public void onSuccess(String value) {
                ToastUtils.show(com.obvora.small.android.R.string.toast_send_verify_code_success);
                if (getView() != null) {
                    getView().requestVerifyCodeCallBack(true);
                }
            }
        });

    }

    @Override
    public void requestRegister(String phone, String password, String code) {

        // The view gets no callback on failure; the toast is the only report.
        HttpLoader.getInstance().post(new RegisterReq(phone, password, code), new SimpleHttpCallback<String>() {
            // Inside this callback, code is the HTTP error code parameter, which shadows the
            // method's code argument.
            @Override
            public void onError(int code, Throwable throwable) {
                ToastUtils.show(ResHelper.getInstance().getString(R.string.toast_login_fail) + ":" + throwable.getMessage());
            }

            @Override
            public void onSuccess(String value) {
                if (getView() != null) {
                    // A null response body produces no callback; otherwise the JSON string is
                    // parsed into a RegisterBean and handed to the view.
                    if (value != null) {
                        getView().registerCallBack(ResponseParserUtil.jsonToObject(value, RegisterBean.class));
                    }
                }
            }
        });

    }

    @Override
    public void getAgreement() {
        // Unlike the other two calls, this is a GET with no parameters and a callback typed to
        // AuthAgreementResp, so the reply arrives already parsed.
        HttpLoader.getInstance().get("/v1/set/agreement", null, new HttpCallback<AuthAgreementResp>() {
            @Override
            public void onError(int code, Throwable throwable) {
                if (getView() != null) {
                    // When the throwable is null, neither the toast nor hideLoadingDialog runs.
                    if(throwable != null){
                        getView().showToast(throwable.getMessage(),true);
                        getView().hideLoadingDialog();
                    }
                }
            }

            @Override
            public void onSuccess(AuthAgreementResp value) {
                if (getView() != null) {
                    getView().getAgreementCallback(value);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }
}
