// Stand-in for OkGo 2.x GetRequest: a GET run on okhttp 3, its result handed to the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetRequest {
    private final Request.Builder builder;

    public GetRequest(String url) { builder = new Request.Builder().url(url).get(); }

    public GetRequest tag(Object tag) { builder.tag(tag); return this; }

    public void execute(final FileCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Only the URL and tag are set on the request here. OkGo's common headers, common params
        // and cache mode are not applied in this stub.
        OkGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() { public void run() { callback.onError(call, null, e); } });
            }

            @Override public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    final File file = callback.convertSuccess(response, main);
                    main.post(new Runnable() { public void run() { callback.onSuccess(file, call, response); } });
                } catch (final Exception e) {
                    main.post(new Runnable() { public void run() { callback.onError(call, response, e); } });
                } finally {
                    response.close();
                }
            }
        });
    }
}
