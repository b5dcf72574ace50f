/*
 * Sends each request through one shared OkHttp client and hands the decoded reply to an
 * HttpCallback on the main thread. Each public method first flattens its input into a string map,
 * then send adds headers, resolves the url and builds a GET or a form POST. send then passes a
 * Disposable to onSubscribe and enqueues the call. The OkHttp callback decodes the reply and
 * deliver posts the outcome to the main Handler, where disposing first suppresses it. payloadType,
 * read from the callback's class, decides what data is parsed into.
 */
package com.lib.http.load;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lib.common.host.HostHelper;
import com.lib.http.bean.BaseReq;
import com.lib.http.callback.HttpCallback;
import com.lib.http.common.api.ICommonSource;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reply: JSON {"code": int, "msg": text, "data": payload} (codes as in the app's util.Code): code 1 hands
 * data to onSuccess, parsed into the callback's type argument (String gets data's JSON text, a JSON string
 * as its value); 422 (token no longer valid) calls HostHelper.setSingleLogin() and then onError; any other
 * code gives onError(code, new Exception(msg)); a failed call gives onError(HTTP status, or -1 with no reply).
 * Request: a BaseReq's non-static, non-transient instance fields (gson names; nulls and a field that holds the
 * request's own path, like CenterReq's url, are left out) or the map's entries are the parameters: GET puts
 * them in the query, POST sends them form-encoded; the headers "token" and "channel" come from HostHelper.
 * A path that is not absolute (http/https) is joined to HostHelper.getHost(), leading slash or not.
 */
public class HttpLoader implements ICommonSource {

    public static final int CODE_SUCCESS = 1;
    public static final int CODE_TOKEN_INVALID = 422;

    private static final HttpLoader INSTANCE = new HttpLoader();
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpLoader getInstance() {
        return INSTANCE;
    }

    @Override
    public void get(BaseReq baseReq, HttpCallback callback) {
        send(false, baseReq.getUrlPath(), params(baseReq), callback);
    }

    @Override
    public void post(BaseReq baseReq, HttpCallback callback) {
        send(true, baseReq.getUrlPath(), params(baseReq), callback);
    }

    @Override
    public void post(BaseReq baseReq, HttpCallback callback, boolean enableCodec) {
        post(baseReq, callback);
    }

    @Override
    public void postWithForm(BaseReq baseReq, HttpCallback callback) {
        post(baseReq, callback);
    }

    @Override
    public void post(String url, Map<String, Object> params, HttpCallback callback) {
        send(true, url, strings(params), callback);
    }

    @Override
    public void get(String url, Map<String, Object> params, HttpCallback callback) {
        send(false, url, strings(params), callback);
    }

    private Map<String, String> params(BaseReq req) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(req).getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            // Primitives keep their plain text (the number 5 becomes "5", true becomes "true"); a
            // nested object or array is sent as its JSON text.
            String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
            // The test compares values, so any field whose text equals the path is left out, not
            // only the field holding it.
            if (!s.equals(req.getUrlPath())) {
                out.put(e.getKey(), s);
            }
        }
        return out;
    }

    private static Map<String, String> strings(Map<String, Object> params) {
        Map<String, String> out = new LinkedHashMap<>();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // A null map gives no parameters, and null values are skipped rather than sent as
                // "null".
                if (e.getValue() != null) {
                    out.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        return out;
    }

    public static String absolute(String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String host = HostHelper.getInstance().getHost();
        // Exactly one slash joins host and path: host ".../api" with "/login" and host ".../api/"
        // with "login" both give ".../api/login".
        return (host.endsWith("/") ? host : host + "/") + (path.startsWith("/") ? path.substring(1) : path);
    }

    private void send(boolean post, String path, Map<String, String> params, final HttpCallback callback) {
        HostHelper host = HostHelper.getInstance();
        Request.Builder rb = new Request.Builder();
        // A header is added only when HostHelper has a value, so a missing token sends no token
        // header at all.
        for (String[] h : new String[][]{{"token", host.getToken()}, {"channel", host.getChannel()}}) {
            if (h[1] != null) {
                rb.header(h[0], h[1]);
            }
        }
        // HttpUrl.get throws on a malformed url here, before onSubscribe, so the exception reaches
        // the caller and the callback hears nothing.
        HttpUrl url = HttpUrl.get(absolute(path));
        if (post) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                fb.add(e.getKey(), e.getValue());
            }
            rb.url(url).post(fb.build());
        } else {
            HttpUrl.Builder ub = url.newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                ub.addQueryParameter(e.getKey(), e.getValue());
            }
            rb.url(ub.build());
        }
        final Call call = client.newCall(rb.build());
        // Disposing cancels the OkHttp call and also stops deliver from reaching the callback.
        final Disposable disposable = Disposables.fromAction(call::cancel);
        // onSubscribe runs on the caller's thread before enqueue, so the caller holds the
        // Disposable before any outcome can arrive.
        callback.onSubscribe(disposable);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // No reply at all, such as a network error, a timeout or a cancellation, is
                // reported as -1.
                deliver(disposable, callback, -1, e, null);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    // The body is read in full before the status check. A non-2xx reply passes its
                    // HTTP status as the code, so an HTTP 422 also triggers setSingleLogin.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        deliver(disposable, callback, response.code(), new IOException("HTTP " + response.code()), null);
                        return;
                    }
                    JsonObject reply = new JsonParser().parse(body).getAsJsonObject();
                    // A body that is not a JSON object, or that lacks "code", throws and ends in
                    // the catch as -1.
                    int code = reply.get("code").getAsInt();
                    if (code != CODE_SUCCESS) {
                        JsonElement msg = reply.get("msg");
                        deliver(disposable, callback, code, new Exception(msg == null || msg.isJsonNull() ? "" : msg.getAsString()), null);
                        return;
                    }
                    JsonElement data = reply.get("data");
                    Type type = payloadType(callback.getClass());
                    // For String, a JSON string "abc" gives abc, an object gives its JSON text,
                    // and missing or null data gives null; any other type goes through gson, which
                    // also turns missing data into null.
                    Object value = type == String.class
                            ? (data == null || data.isJsonNull() ? null : data.isJsonPrimitive() ? data.getAsString() : data.toString())
                            : gson.fromJson(data, type);
                    deliver(disposable, callback, CODE_SUCCESS, null, value);
                } catch (Exception e) {
                    deliver(disposable, callback, -1, e, null);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(final Disposable disposable, final HttpCallback callback, final int code, final Throwable error, final Object value) {
        mainHandler.post(() -> {
            // Checked on the main thread when the posted task runs, so a dispose that comes after
            // the reply but before delivery still silences it.
            if (disposable.isDisposed()) {
                return;
            }
            if (error == null) {
                callback.onSuccess(value);
                return;
            }
            if (code == CODE_TOKEN_INVALID) {
                HostHelper.getInstance().setSingleLogin();
            }
            callback.onError(code, error);
        });
    }

    /** The type argument given to HttpCallback by the callback's class, also through subclasses. */
    static Type payloadType(Class<?> c) {
        Map<TypeVariable<?>, Type> vars = new HashMap<>();
        // Walks up from the callback's class and records what each superclass type variable is
        // bound to, resolving through earlier bindings. Example: Impl extends Base<String> and
        // Base<R> extends HttpCallback<R>; first R maps to String, then HttpCallback's T takes R's
        // binding, String.
        for (; c != null && c != HttpCallback.class; c = c.getSuperclass()) {
            Type s = c.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) s).getActualTypeArguments();
                TypeVariable<?>[] ps = c.getSuperclass().getTypeParameters();
                for (int i = 0; i < args.length; i++) {
                    vars.put(ps[i], vars.containsKey(args[i]) ? vars.get(args[i]) : args[i]);
                }
            }
        }
        Type t = vars.get(HttpCallback.class.getTypeParameters()[0]);
        // A raw HttpCallback, or a T still left as a type variable, falls back to Object.
        return t == null || t instanceof TypeVariable ? Object.class : t;
    }
}
