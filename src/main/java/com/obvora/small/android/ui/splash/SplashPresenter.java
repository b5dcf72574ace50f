/*
 * Presenter for the splash screen; it adds nothing to the base presenter.
 */
package com.obvora.small.android.ui.splash;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;

public class SplashPresenter extends AbsBasePresenter<ISplashContract.IView> implements
        ISplashContract.IPresenter {
}
