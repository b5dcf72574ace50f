package com.lib.http.callback;

import io.reactivex.disposables.Disposable;

/**
 * T, the type argument of the subclass, is the type the reply's data is parsed into (see HttpLoader).
 * onSubscribe comes first, then onSuccess or onError, on the main thread.
 */
public abstract class HttpCallback<T> {

    public abstract void onSubscribe(Disposable d);

    public abstract void onSuccess(T t);

    public abstract void onError(int code, Throwable e);
}
