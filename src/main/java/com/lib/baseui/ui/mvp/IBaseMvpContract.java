package com.lib.baseui.ui.mvp;

/**
 * MVP 基础契约
 */
public interface IBaseMvpContract {

    /**
     * BaseActivity/BaseFragment implement these methods without naming this interface, so a screen may
     * implement its own contract's parameterization of it.
     */
    interface IBaseMvpView<P extends IBaseMvpPresenter> {
        void showToast(String msg, boolean isShort);

        void showLoadingDialog();

        void hideLoadingDialog();
    }

    /**
     * attachView takes Object so that one presenter class can be both a contract's IBaseMvpPresenter&lt;IView&gt;
     * and, through IListPresenter, the raw type.
     */
    interface IBaseMvpPresenter<V> {
        void attachView(Object view);

        void detachView();

        V getView();
    }
}
