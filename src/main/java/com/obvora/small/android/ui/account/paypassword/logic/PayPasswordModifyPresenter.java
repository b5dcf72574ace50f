/*
 * Sends the three pay password requests (check, change and first-time set) and reports each
 * outcome to the attached view. Every method follows the same steps: build a form map with the
 * server's field names, show the loading dialog and post through the shared HttpLoader. On success
 * the view's matching callback runs; on error the exception's message is toasted; the dialog is
 * hidden in both branches. The presenter keeps no state between calls, and nothing here enforces
 * an order such as checking the old password first.
 */
package com.obvora.small.android.ui.account.paypassword.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayPasswordModifyPresenter extends AbsBasePresenter<IPayPasswordModifyContract.IView>
        implements IPayPasswordModifyContract.IPresenter {

    @Override
    public void verifyOldPassword(String password) {
        Map<String, Object> map = new HashMap<>();
        // The password goes to the server as typed; no local check is made.
        map.put("pwd",password);

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("/v1/user/check-paypwd", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                // A view that was detached before the response arrives skips both the callback and
                // the dialog change.
                if (getView() != null) {
                    getView().verifyOldPasswordCallback();
                    getView().hideLoadingDialog();
                }
            }

            @Override
            public void onError(int code, Throwable e) {
                // The toast text is the Throwable's message, so its wording comes from whatever
                // the HTTP layer puts there.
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
    public void modifyPassword(String rawPwd, String newPwd) {
        Map<String, Object> map = new HashMap<>();
        // The current and the new password travel in one request; the server, not this code,
        // judges them.
        map.put("raw_pwd",rawPwd);
        map.put("new_pwd",newPwd);

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("/v1/user/update-paypwd", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (getView() != null) {
                    getView().modifyPasswordCallback();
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
    public void setPayPassword(String setPwd, String setPwdAgain) {
        Map<String, Object> map = new HashMap<>();
        // Both entries are sent as given; whether they match is left to the server, as nothing
        // compares them here.
        map.put("password_first",setPwd);
        map.put("password_second",setPwdAgain);

        if (getView() != null) {
            getView().showLoadingDialog();
        }

        HttpLoader.getInstance().post("/v1/user/set-paypwd", map, new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if (getView() != null) {
                    getView().setPasswordCallback();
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
