/*
 * Presenter for the registration screen: it posts the registration and fetches an SMS code through
 * the shared HttpLoader instance, then forwards results to the attached view. Every callback
 * checks getView() for null before calling it, so a response after the view detaches is discarded.
 * Subscriptions go to addDisposable for the base presenter's tracking. Phone and password are sent
 * as given, with no validation here.
 */
package com.teltavel.login.main.style2.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.teltavel.login.main.contract.IRegisterContract;
import com.teltavel.login.main.style2.bean.req.RegisterReq;
import com.teltavel.login.main.style2.bean.req.VerificationCodeReq;

import io.reactivex.disposables.Disposable;

public class RegisterStylePresenter extends AbsBasePresenter<IRegisterContract.IRegisterView> implements IRegisterContract.IRegisterPresenter {

    /**
     * Posts a RegisterReq with phone and password only, leaving its code and invite fields null;
     * success goes to onRegisterSuccess.
     */
    @Override
    public void register(String phone, String password) {
        HttpLoader.getInstance().post(new RegisterReq(phone, password), new HttpCallback<BaseBean>() {
            @Override
            public void onError(int code, Throwable err) {
                if (getView() != null) {
                    getView().showTip(err.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseBean resp) {
                if (getView() != null) {
                    getView().onRegisterSuccess(resp);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }

    /**
     * Requests a verification code by GET with only the phone, mirroring the login and
     * forgot-password presenters; success goes to onSmsSuccess.
     */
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
