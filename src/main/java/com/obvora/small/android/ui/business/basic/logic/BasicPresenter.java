/*
 * Loads and saves a business's basic information. getInfo posts a BusinessBasicReq and parses the
 * reply into BasicInfo. commitInfo posts the given BasicInfo object itself, so one bean is used in
 * both directions. Failures are reported differently: a failed load toasts through ToastUtils
 * regardless of the view, while a failed save toasts through the view, and only when one is
 * attached.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.bean.business.BasicInfo;
import com.obvora.small.android.data.req.business.BusinessBasicReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BasicPresenter extends AbsBasePresenter<IBasicContact.IBasicView>
        implements IBasicContact.IBasicPresenter {
    @Override
    public void getInfo() {
        HttpLoader.getInstance().post(new BusinessBasicReq(), new SimpleHttpCallback<String>() {

            @Override
            public void onSuccess(String data) {
                BasicInfo basicInfo = ResponseParserUtil.jsonToObject(data, BasicInfo.class);
                if (getView() != null) {
                    getView().getInfoCallback(true, basicInfo);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
                ToastUtils.show(e.getMessage());
                if (getView() != null) {
                    // False comes with a null BasicInfo, so the view must check the flag before
                    // reading the response.
                    getView().getInfoCallback(false, null);
                }
            }
        });
    }

    @Override
    public void commitInfo(BasicInfo basicInfo) {
        // The bean is the request body itself; the loader needs it to carry whatever endpoint data
        // HttpLoader.post expects.
        HttpLoader.getInstance().post(basicInfo, new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().commitCallback(true);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
                if (getView() != null) {
                    getView().showToast(e.getMessage(), true);
                    // The toast is shown before the failure is reported, so the message is visible
                    // when the view reacts.
                    getView().commitCallback(false);
                }
            }
        });

    }

}
