/*
 * Sends a login-password change to the server and tells the view when it succeeds. modifyPassword
 * builds a form map and posts it through the shared HttpLoader. The anonymous callback turns a
 * failure into a toast and a success into setSuccessCallback.
 */
package com.obvora.small.android.ui.account.loginpassword.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.entity.BaseBean;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ModifySetloginPasswordPresenter extends AbsBasePresenter<IModifySetLoginPasswordContract.IView>
        implements IModifySetLoginPasswordContract.IPresenter {

    @Override
    public void modifyPassword(String rawPwd, String pwd, String cpwd) {
        // The request carries the current password under raw_pwd and the new one under new_pwd.
        Map<String, Object> params = new HashMap<>();
        params.put("raw_pwd", rawPwd);
        params.put("new_pwd", pwd);

        HttpLoader.getInstance().post("v1/user/update-pwd", params, new HttpCallback<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int code, Throwable e) {
                // The reply can arrive after the view has detached, so each view call is guarded.
                // The toast shows the exception's own message text.
                if (getView() != null && e != null) {
                    getView().showToast(e.getMessage(), true);
                }
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A BaseBean reply carries nothing the view needs, so success is only signalled.
                if (getView() != null) {
                    getView().setSuccessCallback();
                }
            }
        });
    }
}
