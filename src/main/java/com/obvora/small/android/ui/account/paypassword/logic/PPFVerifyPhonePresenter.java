/*
 * Sends the two SMS requests behind phone verification for the pay password and reports back to
 * the attached view. Each method packs its arguments into a form map under the server's field
 * names, shows the loading dialog, and posts through the shared HttpLoader. The callback then
 * either fires the view's matching success method or toasts the exception's message, and hides the
 * dialog. Every view call is guarded, since the view may be gone when the response arrives.
 */
package com.obvora.small.android.ui.account.paypassword.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PPFVerifyPhonePresenter extends AbsBasePresenter<IPPFVerifyPhoneContract.IView>
        implements IPPFVerifyPhoneContract.IPresenter {

    @Override
    public void verifyBankCard(String phone, String verifyCode) {
        // The keys phone and code are the server's field names; the values are passed as given,
        // with no trimming or checks.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("code",verifyCode);

        // Shown before posting so the dialog covers the whole request; each callback below hides
        // it again.
        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("v1/user/verify-paypwd-sms", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (getView() != null) {
                    getView().verifyBankCardCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    String errorMsg = e.getMessage(); // 显示服务器错误消息
                    getView().showToast(errorMsg, true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) { }
        });
    }

    @Override
    public void getVerifyCode(String phone) {
        // Only the phone is sent; the view's getVerifyCodeCallback runs once the server accepts
        // it.
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("v1/sms/paypwd", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (getView() != null) {
                    getView().getVerifyCodeCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                if (getView() != null && e != null) {
                    String errorMsg = e.getMessage(); // 显示服务器错误消息
                    getView().showToast(errorMsg, true);
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onSubscribe(Disposable d) { }
        });
    }
}
