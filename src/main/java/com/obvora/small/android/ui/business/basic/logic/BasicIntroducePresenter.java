/*
 * Loads and saves a business introduction made of text and an image URL. Each method posts one
 * request and reports a success flag to the attached view. getInfo parses the response into the
 * same BIntroduceSaveReq type that commitInfo sends, so the view can refill its form directly from
 * the loaded object.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.req.business.BIntroduceSaveReq;
import com.obvora.small.android.data.req.business.BIntroduceViewReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class BasicIntroducePresenter extends AbsBasePresenter<IBasicIntroduceContact.IBasicIntroduceView>
        implements IBasicIntroduceContact.IBasicIntroducePresenter {

    @Override
    public void commitInfo(String content, String imgUrl) {
        // Only content and imgUrl come from the caller; the title field is always the literal
        // "title".
        HttpLoader.getInstance().post(new BIntroduceSaveReq("title", content, imgUrl), new SimpleHttpCallback<String>() {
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
                    getView().commitCallback(false);
                }
            }
        });
    }

    @Override
    public void getInfo() {
        HttpLoader.getInstance().post(new BIntroduceViewReq(), new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The loaded JSON is mapped onto the save-request class, so loading and saving
                // share one shape.
                BIntroduceSaveReq response = ResponseParserUtil.jsonToObject(data, BIntroduceSaveReq.class);
                if (getView() != null) {
                    getView().getInfoCallback(true, response);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                super.onError(errorCode, e);
                // A load failure toasts the message even without a view, then reports false with a
                // null response; the view must not read the response when the flag is false.
                ToastUtils.show(e.getMessage());
                if (getView() != null) {
                    getView().getInfoCallback(false, null);
                }
            }
        });
    }
}
