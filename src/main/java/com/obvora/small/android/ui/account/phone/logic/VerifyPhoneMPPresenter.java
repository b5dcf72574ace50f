/*
 * Posts the two requests for verifying the user's current phone through the shared HttpLoader. One
 * asks for an SMS code without sending any number. The other sends only the entered code. The code
 * request shows a loading dialog and hides it on success or on an error with a non-null Throwable.
 * A successful verification calls verifyCurrentPhoneCallback, which makes the activity move on.
 * Each callback checks getView() for null first.
 */
package com.obvora.small.android.ui.account.phone.logic;

import com.obvora.small.android.R;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VerifyPhoneMPPresenter extends AbsBasePresenter<IVerifyPhoneMPContract.IView> implements IVerifyPhoneMPContract.IPresenter {

    @Override
    public void getVerifyCode() {
        // Left empty: unlike PhoneSettingNewPresenter.getVerifyCode, no phone parameter is posted.
        HashMap<String, Object> curParams = new HashMap<>();
        if(getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v1/sms/phone", curParams, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Shown without going through getView(), so it appears even when the view has
                // detached.
                ToastUtils.show(R.string.toast_send_verify_code_success);
                if(getView() != null) {
                    getView().getVerifyCodeCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                if(getView() != null && t != null) {
                    getView().showToast(t.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void verifyCurrentPhone(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", code);
        // No loading dialog is shown for this request; an error with a non-null Throwable only
        // toasts its message and leaves the screen open for another try.
        HttpLoader.getInstance().post("/v1/user/verify-phone", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(getView() != null) {
                    getView().verifyCurrentPhoneCallback();
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                if(getView() != null && t != null) {
                    getView().showToast(t.getMessage(), true);
                }
            }
        });
    }

}
