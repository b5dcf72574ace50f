/*
 * Drives password recovery by posting form maps to two fixed endpoints and reporting the results
 * to the view. Both calls use a raw HttpCallback, so onSubscribe is implemented as an empty hook.
 * Every toast and callback runs only while a view is attached.
 */
package com.obvora.small.android.ui.glogin.logic;

import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class RetrievePasswordPresenter extends AbsBasePresenter<IRetrievePasswordContact.IView>
        implements IRetrievePasswordContact.IPresenter {

    @Override
    public void retrievePsdPassword(String phone, String verifyCode, String newPsd, int type) {
        // The keys phone, code and pwd form the body posted to v1/user/find-pwd.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verifyCode);
        map.put("pwd", newPsd);
        HttpLoader.getInstance().post("v1/user/find-pwd", map, new HttpCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                if (null != getView()) {
                    // The view receives null in both outcomes, so the toast text is what tells
                    // success from failure.
                    getView().showToast("找回密码成功", true);
                    getView().retrievePsdCallback(null);
                }
            }

            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (null != getView()) {
                    // The server or network message is shown as the toast text.
                    getView().showToast(throwable.getMessage(), true);
                    getView().retrievePsdCallback(null);
                }
            }
        });
    }

    @Override
    public void requestVerifyCode(String phone) {
        // Only the phone number is sent to request a recovery code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        HttpLoader.getInstance().post("v1/sms/pwd", map, new HttpCallback<String>() {
            @Override
            public void onError(int errorCode, Throwable throwable) {
                if (null != getView()) {
                    getView().showToast(throwable.getMessage(), true);
                    getView().requestVerifyCodeCallback(false);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(String s) {
                if (null != getView()) {
                    // This uses ToastUtils directly rather than the view's showToast, but it still
                    // runs only inside the view check.
                    ToastUtils.show("验证码发送成功");
                    getView().requestVerifyCodeCallback(true);
                }
            }
        });
    }
}
