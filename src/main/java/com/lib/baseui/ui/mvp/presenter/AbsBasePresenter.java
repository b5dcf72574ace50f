package com.lib.baseui.ui.mvp.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Presenter 基类: the view is held from attachView to detachView; detaching disposes the requests still running.
 * It meets IBaseMvpPresenter without naming it, so that subclasses may implement either a contract's
 * IPresenter or IListPresenter.
 */
public abstract class AbsBasePresenter<V> {

    private V mView;
    private CompositeDisposable mDisposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void attachView(Object view) {
        mView = (V) view;
    }

    public void detachView() {
        mView = null;
        mDisposables.clear();
    }

    public V getView() {
        return mView;
    }

    public void addDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposables.add(disposable);
        }
    }
}
