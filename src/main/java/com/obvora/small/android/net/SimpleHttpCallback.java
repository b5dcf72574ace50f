/*
 * Base HttpCallback with empty onSubscribe and onError, so subclasses override only what they need
 * and errors are dropped unless onError is overridden.
 */
package com.obvora.small.android.net;

import com.lib.http.callback.HttpCallback;

import io.reactivex.disposables.Disposable;

public abstract class SimpleHttpCallback<T> extends HttpCallback<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }


    @Override
    public void onError(int code, Throwable e) {
    }
}
