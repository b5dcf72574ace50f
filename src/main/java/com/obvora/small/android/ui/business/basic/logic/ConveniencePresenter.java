/*
 * Fetches the list of convenience entries and hands it to the view. The request is posted, the raw
 * JSON body is logged and then parsed into ConvenienceBean objects, and the list is delivered only
 * while a view is attached.
 */
package com.obvora.small.android.ui.business.basic.logic;

import com.obvora.small.android.data.bean.business.ConvenienceBean;
import com.obvora.small.android.data.req.business.ConvenienceListReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.common.log.LogUtils;
import com.lib.http.load.HttpLoader;

import java.util.List;

public class ConveniencePresenter extends AbsBasePresenter<IConvenienceContact.IConvenienceView>
        implements IConvenienceContact.IConveniencePresenter {

    @Override
    public void requestConvenienceList() {
        HttpLoader.getInstance().post(new ConvenienceListReq(), new SimpleHttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Logs the whole raw response at debug level before parsing.
                LogUtils.d(data);
                List<ConvenienceBean> list = ResponseParserUtil.jsonToArrayList(data, ConvenienceBean.class);
                if (getView() != null) {
                    getView().requestConvenienceCallback(list);
                }
            }

            @Override
            public void onError(int errorCode, Throwable e) {
                // Only default error handling runs; the view gets no callback on failure.
                super.onError(errorCode, e);
            }
        });
    }
}
