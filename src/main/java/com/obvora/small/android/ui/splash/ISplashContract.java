/*
 * Empty MVP contract that pairs the splash view with its presenter; neither side adds methods.
 */
package com.obvora.small.android.ui.splash;

import com.lib.baseui.ui.mvp.IBaseMvpContract;

public interface ISplashContract {

    interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {

    }

    interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {

    }

}
