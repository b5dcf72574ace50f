// Stand-in for OkGo 2.x: OkGo.get hands the request to okhttp 3.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetRequest get(String url) { return new GetRequest(url); }

    public static OkHttpClient getOkHttpClient() { return CLIENT; }
}
