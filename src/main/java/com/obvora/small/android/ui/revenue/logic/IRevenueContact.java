/*
 * Declares the contract between a revenue screen and its presenter: the presenter requests revenue
 * for a day or a month string, and the result comes back through the view's single Revenue
 * callback.
 */
package com.obvora.small.android.ui.revenue.logic;

import com.obvora.small.android.data.bean.revenuestatistics.Revenue;
import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface IRevenueContact {

    interface IRevenuePresenter extends IBaseMvpContract.IBaseMvpPresenter<IRevenueView> {
        void requestDaily(String day);
        void requestMonthly(String month);
    }

    interface IRevenueView extends IBaseMvpContract.IBaseMvpView<IRevenuePresenter> {
        void requestCallback(Revenue obj);
    }
}
