/*
 * Sends login and verification-code requests through the shared HttpLoader and routes each
 * response to the attached view. Every callback checks getView() first, so a response that arrives
 * after the view detaches never reaches it, although error toasts still show. Login failures reach
 * the view as a null LoginBean, and successes are parsed from the JSON body.
 */
package com.obvora.small.android.ui.glogin.logic;

import com.obvora.small.android.R;
import com.obvora.small.android.data.bean.user.LoginBean;
import com.obvora.small.android.data.req.login.GLoginRequestVerifyCodeReq;
import com.obvora.small.android.data.req.login.GLoingByPasswordReq;
import com.obvora.small.android.data.req.login.GLoingByVerifyCodeReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class LoginPresenter extends AbsBasePresenter<ILoginContact.ILoginView>
        implements ILoginContact.ILoginPresenter{

    @Override
    public void requestVerifyCode(String phone) {
        // The response body is ignored, and only success or failure reaches the view.
        HttpLoader.getInstance().post(new GLoginRequestVerifyCodeReq(phone), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable throwable) {
                // The toast is shown before the view check, so it appears even with no view
                // attached.
                ToastUtils.show(throwable.getMessage());
                if (null != getView()) {
                    getView().requestVerifyCodeCallback(false);
                }
            }

            @Override
            public void onSuccess(String s) {
                // Unlike the error path, the success toast uses a string resource rather than
                // server text.
                ToastUtils.show(R.string.toast_send_verify_code_success);
                if (null != getView()) {
                    getView().requestVerifyCodeCallback(true);
                }
            }
        });
    }

    @Override
    public void loginByPhone(String phone, String verifyCode, int type) {
        // Unlike the password request, this request takes type as a string, e.g. 2 becomes "2".
        HttpLoader.getInstance().post(new GLoingByVerifyCodeReq(phone, verifyCode, String.valueOf(type))
                , new SimpleHttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable throwable) {
                ToastUtils.show(throwable.getMessage());
                if (null != getView()) {
                    getView().loginCallback(null);
                }
            }

            @Override
            public void onSuccess(String s) {
                if (null != getView()) {
                    // The raw JSON string is mapped to a LoginBean before it is handed to the
                    // view.
                    getView().loginCallback(ResponseParserUtil.jsonToObject(s, LoginBean.class));
                }
            }
        });
    }

    @Override
    public void loginByPassword(String phone, String password, int type) {
        // Same flow as loginByPhone, but the request object receives type as an int.
        HttpLoader.getInstance().post(new GLoingByPasswordReq(phone, password, type)
                , new SimpleHttpCallback<String>() {
                    @Override
                    public void onError(int errorCode, Throwable throwable) {
                        ToastUtils.show(throwable.getMessage());
                        if (null != getView()) {
                            // Null signals failure, matching loginByPhone.
                            getView().loginCallback(null);
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (null != getView()) {
                            getView().loginCallback(ResponseParserUtil.jsonToObject(s, LoginBean.class));
                        }
                    }
                });
    }
}
