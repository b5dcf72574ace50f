package com.obvora.small.android.network;

import android.content.Context;

import okhttp3.Call;

/***
 * 根据需求封装的回调基类（失败或者成功）
 */
public abstract class ResultCallback<T> extends NetDialog {

    public ResultCallback(){
    }

    public ResultCallback(Context context) {
        super(context);
    }

    /**
     * 失败回调
     *
     * @param call
     * @param errorMsg 返回的数据，可以是null
     */
    public abstract void requestFailure(Call call, String errorMsg);

    /**
     * 成功回调
     *
     * @param call
     * @param response 返回的数据，可以是null
     */
    public abstract void requestSuccess(Call call, String response);
}
