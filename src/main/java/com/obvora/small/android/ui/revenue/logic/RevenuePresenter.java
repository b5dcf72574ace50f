/*
 * Presenter that posts the daily or monthly revenue request through the shared HttpLoader and
 * passes the parsed Revenue to the attached view. Each response is checked against getView()
 * before use, because the view may have detached while the request was in flight. The daily path
 * reports failures to the view as a null Revenue. The monthly path reports only successes.
 */
package com.obvora.small.android.ui.revenue.logic;

import com.obvora.small.android.data.bean.revenuestatistics.Revenue;
import com.obvora.small.android.data.req.revenuestatistics.RevenueDailyReq;
import com.obvora.small.android.data.req.revenuestatistics.RevenueMonthlyReq;
import com.obvora.small.android.net.SimpleHttpCallback;
import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.load.HttpLoader;

public class RevenuePresenter extends AbsBasePresenter<IRevenueContact.IRevenueView>
        implements IRevenueContact.IRevenuePresenter {

    /**
     * 日收入
     */
    @Override
    public void requestDaily(String day) {
        // The day string goes into RevenueDailyReq unchanged, so its format is whatever the caller
        // passes.
        HttpLoader.getInstance().post(new RevenueDailyReq(day),
                new SimpleHttpCallback<Revenue>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // The base callback's error handling runs first, then the view is told.
                        super.onError(errorCode, e);
                        if (getView() != null) {
                            // A null Revenue is how the view learns that the daily request failed.
                            getView().requestCallback(null);
                        }
                    }

                    @Override
                    public void onSuccess(Revenue response) {
                        if (getView() != null) {
                            getView().requestCallback(response);
                        }
                    }
                });
    }

    /**
     * 月收入
     */
    @Override
    public void requestMonthly(String month) {
        // Same flow as requestDaily, but with RevenueMonthlyReq built from the month string.
        HttpLoader.getInstance().post(new RevenueMonthlyReq(month),
                new SimpleHttpCallback<Revenue>() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        // On failure only the base handling runs, and the view gets no callback.
                        super.onError(errorCode, e);
                    }

                    @Override
                    public void onSuccess(Revenue response) {
                        if (getView() != null) {
                            getView().requestCallback(response);
                        }
                    }
                });
    }
}
