/*
 * Fetches one page of receipt records for a date range through HttpLoader and passes the result
 * back to the attached view. The range arrives as epoch seconds and is sent as yyyy-MM-dd strings,
 * or as empty strings for an open bound.
 */
package com.obvora.small.android.ui.receipt.logic;

import com.obvora.small.android.data.bean.receipt.RecordList;
import com.obvora.small.android.data.req.receipt.ReceiptReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.obvora.small.android.util.ResponseParserUtil;
import com.obvora.small.android.util.SimpleDateFormatUtil;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

import java.util.Date;

public class ReceiptManagerPresenter extends AbsBasePresenter<IReceiptManagerContact.IReceiptManageView> implements IReceiptManagerContact.IReceiptManagerPresenter {

    @Override
    public void requestReceiptList(long begin, long end, int pageIndex, int pageSize) {
        // begin and end are in seconds, hence the *1000; for example, 1546300800 becomes
        // 1546300800000 ms before it is formatted.
        String beginStr = SimpleDateFormatUtil.formatDate("yyyy-MM-dd", new Date(begin * 1000));
        String endStr = SimpleDateFormatUtil.formatDate("yyyy-MM-dd", new Date(end * 1000));
        // Zero means no bound: the epoch date formatted above is discarded and an empty string is
        // sent instead.
        if (begin == 0) {
            beginStr = "";
        }
        if (end == 0) {
            endStr = "";
        }
        HttpLoader.getInstance().post(new ReceiptReq(beginStr, endStr, pageIndex, pageSize), new SimpleHttpCallback<String>() {
            @Override
            public void onError(int statusCode, Throwable error) {
                ToastUtils.show(error.getMessage());
                // The view may have detached while the request ran, so each callback checks
                // getView first. On error the toast still shows, and an attached view gets false
                // with a null list.
                if (getView() != null) {
                    getView().requestReceiptListCallback(false, null);
                }

            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    RecordList item = ResponseParserUtil.jsonToObject(data, RecordList.class);
                    getView().requestReceiptListCallback(true, item);
                }


            }
        });
    }
}
