/*
 * Declares the HTTP request calls: GET and POST built from a request bean or from a URL with a
 * parameter map, plus a form POST, with each result reported through an HttpCallback.
 */
package com.lib.http.common.api;

import com.lib.http.bean.BaseReq;
import com.lib.http.callback.HttpCallback;

import java.util.Map;

public interface ICommonSource {

    void get(BaseReq baseReq, HttpCallback callback);

    void post(BaseReq baseReq, HttpCallback callback);

    void post(BaseReq baseReq, HttpCallback callback, boolean enableCodec);

    void postWithForm(BaseReq baseReq, HttpCallback callback);

    void post(String url, Map<String, Object> params, HttpCallback callback);

    void get(String url, Map<String, Object> params, HttpCallback callback);

}
