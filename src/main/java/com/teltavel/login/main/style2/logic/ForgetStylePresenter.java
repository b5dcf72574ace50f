/*
 * Presenter for the forgot-password screen that sends the reset request and the SMS-code request
 * through the shared HttpLoader instance. It forwards each outcome to the attached view. Every
 * callback checks getView() for null first, so a response arriving after the view is detached is
 * dropped rather than dereferenced. Each subscription is passed to addDisposable for the base
 * presenter to track. Input is sent as given; no validation happens here.
 */
package com.teltavel.login.main.style2.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.teltavel.login.main.contract.IForgetPwdContract;
import com.teltavel.login.main.style2.bean.req.ForgetPwdReq;
import com.teltavel.login.main.style2.bean.req.VerificationCodeReq;

import io.reactivex.disposables.Disposable;

public class ForgetStylePresenter extends AbsBasePresenter<IForgetPwdContract.IForgetView> implements IForgetPwdContract.IForgetPresenter {


    /**
     * Posts phone, new password and code as a ForgetPwdReq; success hands the raw BaseBean to
     * onForgetPwdSuccess, and failure shows the throwable's message as a tip.
     */
    @Override
    public void modify(String phone, String pwd, String code) {
        HttpLoader.getInstance()
                .post(new ForgetPwdReq(phone, pwd, code), new HttpCallback<BaseBean>() {
                    @Override
                    public void onError(int code, Throwable err) {
                        if (getView() != null) {
                            getView().showTip(err.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean resp) {
                        if (getView() != null) {
                            getView().onForgetPwdSuccess(resp);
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
