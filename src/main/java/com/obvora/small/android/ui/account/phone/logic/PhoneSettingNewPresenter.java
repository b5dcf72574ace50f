/*
 * Posts the two requests for a new phone number through the shared HttpLoader. One asks for an SMS
 * code for the given number. The other updates the account with that number and the entered code.
 * Results reach the screen only through the attached view. Every callback checks getView() for
 * null, so a response arriving after the view is gone touches no UI.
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

public class PhoneSettingNewPresenter extends AbsBasePresenter<IPhoneSettingNewContract.IView> implements IPhoneSettingNewContract.IPresenter {

    @Override
    public void getVerifyCode(String phone) {
        Map<String, Object> curParams = new HashMap<>();
        curParams.put("phone", phone);
        // The loading dialog is shown only for the code request; bindPhoneNew posts without one.
        if(getView() != null) {
            getView().showLoadingDialog();
        }
        HttpLoader.getInstance().post("v1/sms/new-phone", curParams, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The toast does not go through getView(), so it appears even when no view is
                // attached.
                ToastUtils.show(R.string.toast_send_verify_code_success);
                if(getView() != null) {
                    getView().getVerifyCodeCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable t) {
                // An error whose Throwable is null skips both the toast and hideLoadingDialog.
                if(getView() != null && t != null) {
                    getView().showToast(t.getMessage(), true);
                    getView().hideLoadingDialog();
                }
            }
        });
    }

    @Override
    public void bindPhoneNew(String phone, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        // Success only forwards to bindPhoneNewCallback; an error with a non-null Throwable shows
        // its message as a toast.
        HttpLoader.getInstance().post("/v1/user/update-phone", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if(getView() != null) {
                    getView().bindPhoneNewCallback();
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
