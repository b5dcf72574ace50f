/*
 * Presenter for the login screen: it sends the phone-password login and the SMS-code request
 * through the shared HttpLoader instance and reports results to the attached view. Each callback
 * tests getView() for null before use, so late responses after detachment are ignored.
 * Subscriptions are passed to addDisposable for the base presenter to track, and inputs are sent
 * without validation.
 */
package com.teltavel.login.main.style2.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.teltavel.login.main.contract.ILoginContract;
import com.teltavel.login.main.style2.bean.req.LoginReq;
import com.teltavel.login.main.style2.bean.req.VerificationCodeReq;

import io.reactivex.disposables.Disposable;

public class LoginStylePresenter extends AbsBasePresenter<ILoginContract.ILoginView> implements ILoginContract.ILoginPresenter {


    /**
     * Posts a LoginReq with phone and password; success hands the raw BaseBean to onLoginSuccess,
     * and failure shows the error message as a tip.
     */
    @Override
    public void login(String phone, String password) {
        HttpLoader.getInstance().post(new LoginReq(phone, password), new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable err) {
                if (getView() != null) {
                    getView().showTip(err.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean resp) {
                if (getView() != null) {
                    getView().onLoginSuccess(resp);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    @Override
    public void sms(String phone) {
        HttpLoader.getInstance().get(new VerificationCodeReq(phone), new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable err) {
                if (getView() != null) {
                    getView().showTip(err.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean resp) {
                if (getView() != null) {
                    getView().onSmsSuccess(resp);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }
}
