/*
 * Fetches the message overview list with a GET built from a new MessageReq and hands the result to
 * the view's getDataCallback.
 */
package com.obvora.small.android.ui.message.logic;

import com.obvora.small.android.data.bean.message.MessageReq;
import com.obvora.small.android.data.bean.message.MessageResp;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @Description: MessagePresenter
 */
public class MessagePresenter extends AbsBasePresenter<IMessageContract.IView> implements IMessageContract.IPresenter {
    @Override
    public void getData() {
        HttpLoader.getInstance().get(new MessageReq(), new HttpCallback<List<MessageResp>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onError(int i, Throwable throwable) {
                // A failure only surfaces as a toast with the throwable's message; the view
                // receives no callback.
                ToastUtils.show(throwable.getMessage());
            }

            @Override
            public void onSuccess(List<MessageResp> list) {
                // The view can be gone by the time the response arrives, so the callback is
                // skipped when getView returns null.
                if (getView() != null) {
                    getView().getDataCallback(list);
                }
            }
        });
    }
}
