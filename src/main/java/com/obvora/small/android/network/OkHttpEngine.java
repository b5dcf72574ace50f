/*
 * Sends HTTP requests through one shared OkHttp client and hands results back to a ResultCallback
 * on the thread whose Looper built the singleton. The request methods build a GET, form, encrypted
 * JSON, raw file or multipart request, call onBefore, and pass the call to dealResult. dealResult
 * decrypts and checks the body, broadcasts a logout intent for session-ending codes, and routes
 * the outcome through sendFailedCallback, sendSuccessCallback or sendAfterCallback. The two
 * download methods stream a response body to a file and report only failures. Static state is
 * shared by every caller: each getInstance call resets the context and isParse, and the isPay
 * value left by the last postAsynHttp decides whether responses handled afterwards are decrypted.
 */
package com.obvora.small.android.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.controller.activity.BaseApplication;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.model.DeContentBean;
import com.obvora.small.android.model.beans.DeResultBean;
import com.obvora.small.android.network.utils.DoLuckBaseRequest;
import com.obvora.small.android.util.DebugLogUtil;
import com.obvora.small.android.util.JsonResult;
import com.obvora.small.android.util.NetUtil;
import com.obvora.small.android.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttpEngine {
    /**
     * Single shared instance, created lazily in getInstance; every caller shares its client,
     * handler and flags.
     */
    private static OkHttpEngine mInstance;
    /**
     * Replaced on every getInstance call, so network checks, broadcasts and toast strings use the
     * context passed most recently.
     */
    private static Context context;
    private OkHttpClient mOkHttpClient;
    /**
     * 回调通过 mHandler 投递
     */
    private final Handler mHandler;
    /**
     * Static, so one setting applies to every caller. getInstance sets it back to true. It decides
     * both whether sendFailedCallback shows toasts and whether dealResult adds the JsonResult
     * parse.
     */
    private static boolean isParse;

    /**
     * These messages are passed to requestFailure and compared with equals in sendFailedCallback
     * to pick a toast. CODE_401 and CODE_410 match no toast branch, so those failures arrive with
     * no toast.
     */
    public static final String CODE_SERVER_FAIL = "网络请求失败,请稍后重试";
    private final String CODE_401 = "授权失败";
    private final String CODE_410 = "重新登录";
    private final String CODE_TIMEOUT = "网络请求超时";
    private final String CODE_CONTENT_NULL = "服务端返回内容为空";
    private final String CODE_CONTENT_PARSE_FAIL = "内容无法解析不了";
    private final String CODE_REQUEST_FAIL = "网络请求过程中失败";
    private final String CODE_NETWORK_FAIL = "请检查网络";
    private WebSocket mWebSocket;
    /**
     * True while the last postAsynHttp targeted the charge query URL. dealResult then takes the
     * body as plain text instead of decrypting it.
     */
    private boolean isPay = false;
    /**
     * isQuitLogin is set on HTTP 410 and isQforbiden on HTTP 401; nothing in this class sets
     * either back to false.
     */
    public static boolean isQuitLogin;
    public static boolean isQforbiden;

    private OkHttpEngine() {
        mOkHttpClient = new OkHttpClient();
        OkHttpClient.Builder build = new OkHttpClient.Builder().
                connectTimeout(15, TimeUnit.SECONDS).//设置连接超时时间
                                writeTimeout(20, TimeUnit.SECONDS). //设置写入超时时间
                                readTimeout(60, TimeUnit.SECONDS);  //设置读取数据超时时间
        build.sslSocketFactory((SSLSocketFactory) SSLSocketFactory.getDefault());
        // Replaces the default client created above, so every call uses these timeouts and this
        // socket factory.
        mOkHttpClient = build.build();
        // new Handler() binds to the Looper of the thread running this constructor, and every
        // callback is later posted there. The first getInstance call must therefore come from a
        // thread that has a Looper.
        mHandler = new Handler();
    }

    /**
     * Creates the singleton with double-checked locking. Each call also overwrites the static
     * context and resets isParse to true, so an earlier setContentParse(false) stops applying once
     * anyone calls getInstance again.
     */
    public static OkHttpEngine getInstance(Context mContext) {
        context = mContext;
        isParse = true;
        if (mInstance == null) {
            synchronized (OkHttpEngine.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpEngine();
                }
            }
        }
        return mInstance;
    }

    /**
     * Writes the static flag through this, so the value holds for all callers until the next
     * getInstance.
     */
    public void setContentParse(boolean isParse) {
        this.isParse = isParse;
    }

    /**
     * 异步的get请求
     */
    public void getAsynHttp(String url, final ResultCallback callback) {
        // Without a network, onBefore is never called; the callback still gets onAfter and a
        // failure carrying the network message.
        if (NetUtil.hasNetwork(context)) {
            callback.onBefore();
            Request.Builder requestBuilder = new Request.Builder()
                    .url(url);
            requestBuilder.method("GET", null);
            Request request = requestBuilder.build();
            Call mCall = mOkHttpClient.newCall(request);
            // The GET response goes through dealResult with whatever isPay the last postAsynHttp
            // left, so after a charge query it is not decrypted.
            dealResult(mCall, callback);
            HttpUtils.saveRequest2File(null, url);
        } else {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
        }
    }

    /**
     * Enqueues the call and turns its outcome into posted callbacks and, for session-ending
     * results, a logout broadcast. isPay is copied into pay before enqueueing because a later
     * postAsynHttp may change the field before this response arrives.
     */
    private void dealResult(Call mCall, final ResultCallback callback) {
        final boolean pay = isPay;
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // Only an exception whose class is exactly SocketTimeoutException counts as a
                // timeout. Subclasses and every other IOException report CODE_REQUEST_FAIL.
                if (e != null && e.getClass().equals(SocketTimeoutException.class)) {
                    sendFailedCallback(callback, call, CODE_TIMEOUT);
                } else {
                    sendFailedCallback(callback, call, CODE_REQUEST_FAIL);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String responseBody = "";

                int code = response.code();
                if (code == 200) {
                    responseBody = response.body().string();
                    // The envelope is read as DeContentBean, and its data is decrypted with its
                    // own nonce. A malformed envelope or a throwing decrypt is reported as empty
                    // content, not as a parse failure.
                    if (!pay) {
                        try {
                            Gson gson = new Gson();
                            DeContentBean deContentBean = gson.fromJson(responseBody, DeContentBean.class);
                            String DeContent = DoLuckBaseRequest.decrypt(deContentBean.getData(),DoLuckBaseRequest.encryptKey,deContentBean.getNonce());
                            responseBody = DeContent;
                        } catch (Exception e) {
                            sendFailedCallback(callback, call, CODE_CONTENT_NULL);
                            return;
                        }
                    }
                    // When the text contains the login prompt, only the logout broadcast is sent;
                    // the callback receives neither onAfter nor a result on this branch.
                    if (responseBody != null && responseBody.contains("请先登录系统")) {
                        Intent mIntent = new Intent(BaseActivity.QUITLOGIN);
                        context.sendBroadcast(mIntent);
                    }else{
                        // A null result from decrypt also lands here and is reported as empty
                        // content.
                        if (responseBody != null && !responseBody.equals("")) {
                            try {
                                Gson gson = new Gson();
                                DeResultBean deResultBean = gson.fromJson(responseBody, DeResultBean.class);
                                // These values in the decrypted body mean the session ended.
                                // onAfter is posted through mHandler.
                                if (deResultBean.success == 5000 || deResultBean.success == 500 || deResultBean.success == 6000) {
                                    //退出登录
                                    sendAfterCallback(callback);
                                    Intent mIntent = new Intent(BaseActivity.QUITLOGIN);
                                    context.sendBroadcast(mIntent);
                                } else {
                                    // With isParse on, the body must also parse as JsonResult. If
                                    // Gson throws, the catch below reports a parse failure instead
                                    // of success.
                                    if (isParse) {
                                        Gson g = new Gson();
                                        JsonResult oj = g.fromJson(responseBody, JsonResult.class);
                                    }
                                    sendSuccessCallback(callback, call, responseBody);
                                }
                            } catch (Exception e) {
                                sendFailedCallback(callback, call, CODE_CONTENT_PARSE_FAIL);
                                return;
                            }
                        } else {
                            sendFailedCallback(callback, call, CODE_CONTENT_NULL);
                        }
                    }
                } else if(code == 5000){
                    sendAfterCallback(callback);
                    Intent mIntent = new Intent(BaseActivity.QUITLOGIN);
                    context.sendBroadcast(mIntent);
                }else if(code == 500){
                    sendAfterCallback(callback);
                    Intent mIntent = new Intent(BaseActivity.QUITLOGIN);
                    context.sendBroadcast(mIntent);
                }else if(code == 6000){
                    sendAfterCallback(callback);
                    Intent mIntent = new Intent(BaseActivity.QUITLOGIN);
                    context.sendBroadcast(mIntent);
                }else if (code == 410 || code == 401) {
                    DebugLogUtil.e("==code==" + code);
                    if (code == 410) {
                        isQuitLogin = true;
                        sendFailedCallback(callback, call, CODE_410);
                    } else if (code == 401) {
                        isQforbiden = true;
                        sendFailedCallback(callback, call, CODE_401);
                    }

                } else if (code == 505) {
                    try {
                        responseBody = response.body().string();
                        JSONObject obj = new JSONObject(responseBody);
                        String url = obj.getString("url");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    sendFailedCallback(callback, call, CODE_SERVER_FAIL);

                } else {
                    DebugLogUtil.e("==code==" + code);
                    sendFailedCallback(callback, call, CODE_SERVER_FAIL);
                }
                // For statuses other than 200 and 505 the body is never read, so this logs an
                // empty string.
                DebugLogUtil.longE(responseBody);
                response.close();
            }
        });
    }

    /**
     * Posts to mHandler so that onAfter, the optional toast and requestFailure run in that order
     * on the handler's thread. call is null when no request was made. The toast is chosen by
     * comparing errorMsg with the constants and appears only while isParse is true. A parse
     * failure shows the same text as empty content.
     */
    private void sendFailedCallback(final ResultCallback callback, final Call call, final String errorMsg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAfter();
                    DebugLogUtil.e("==responseCode==" + errorMsg);
                    if (isParse) {
                        if (errorMsg.equals(CODE_SERVER_FAIL)) {
                            ToastUtils.makeToast(context.getString(R.string.server_fail));
                        } else if (errorMsg.equals(CODE_TIMEOUT)) {
                            ToastUtils.makeToast(context.getString(R.string.conn_timeout));
                        } else if (errorMsg.equals(CODE_CONTENT_NULL)) {
                            ToastUtils.makeToast(context.getString(R.string.content_null));
                        } else if (errorMsg.equals(CODE_CONTENT_PARSE_FAIL)) {
                            ToastUtils.makeToast(context.getString(R.string.content_null));
                        } else if (errorMsg.equals(CODE_REQUEST_FAIL)) {
                            ToastUtils.makeToast(context.getString(R.string.request_fail));
                        } else if (errorMsg.equals(CODE_NETWORK_FAIL)) {
                            ToastUtils.makeToast(context.getString(R.string.network_fail));
                        }
                    }
                    callback.requestFailure(call, errorMsg);
                }
            }
        });
    }


    /**
     * Used for session-ending results: the caller only learns that the request finished and gets
     * neither success nor failure.
     */
    private void sendAfterCallback(final ResultCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAfter();
                }
            }
        });
    }

    /**
     * onAfter is called before requestSuccess on the handler's thread, and nothing runs if
     * callback is null.
     */
    private void sendSuccessCallback(final ResultCallback callback, final Call call, final String response) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onAfter();
                    callback.requestSuccess(call, response);
                }
            }
        });
    }

    /**
     * 异步的post请求
     */
    public void postAsynHttp(String url, Map<String, String> params, final ResultCallback callback) {
        // A URL that starts with the 24-character default prefix gets that prefix replaced by the
        // mapp.api.host system property, and the rest is kept. For example, the prefix followed by
        // /user/login becomes that host followed by /user/login. Without the property the URL is
        // unchanged.
        if (url.startsWith("https://api.example/mapp")) url = System.getProperty("mapp.api.host", "https://api.example/mapp") + url.substring(24);
        if (NetUtil.hasNetwork(context)) {
            RequestBody formBody;
            FormBody.Builder builder = new FormBody.Builder();
            // The stored JSESSIONID from the token preferences, or an empty string, is written
            // into params before anything else. params must therefore be non-null and writable,
            // and the caller's map keeps the token afterwards.
            String token = MSharedPreferencesUtil.getSharedPreferences(BaseApplication.getContext(), "token", "JSESSIONID", "");
            if (TextUtils.isEmpty(token)) {
                params.put("token", "");
            } else {
                params.put("token", token);
            }
            // The charge query is sent as a plain form and sets isPay so its response is not
            // decrypted. Every other URL gets an encrypted JSON body and clears isPay.
            if(url.contains("/ChargeControllerV201/useOrderIdQueryCharge")){
                isPay = true;
                if (params != null && params.size() > 0) {
                    Set<String> mParmKeyStringArr = params.keySet();
                    for (Iterator<String> keys = mParmKeyStringArr.iterator(); keys.hasNext(); mParmKeyStringArr.iterator()) {
                        String keyStr = keys.next();
                        // Null values are sent as empty strings.
                        if (params.get(keyStr) == null) {
                            builder.add(keyStr, "");
                        } else {
                            builder.add(keyStr, params.get(keyStr));
                        }
                    }
                }
                callback.onBefore();
                formBody = builder.build();
            }else{
                isPay = false;
                Gson gson = new Gson();
                // The params, token included, are serialised to JSON and encrypted with the shared
                // key and a fresh nonce. The server receives an object with data, nonce and an
                // empty code.
                String jsonStr = gson.toJson(params);
                String strUUID  = UUID.randomUUID().toString().replaceAll("-","") ;
                // The flags are URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1). The 32 hex characters
                // of the UUID become a 43-character nonce with no "=" padding.
                String  nonce = new String(Base64.encode(strUUID.getBytes(),Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING));


                String result = DoLuckBaseRequest.encrypt(jsonStr,DoLuckBaseRequest.encryptKey,nonce);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("data",result);
                    jsonObject.put("nonce",nonce);
                    jsonObject.put("code","");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onBefore();
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                formBody = RequestBody.create(JSON,jsonObject.toString());
            }

            // Both branches post to the possibly rewritten URL. dealResult then reads the isPay
            // value that this call has just set.
            Request request = new Request.Builder().url(url).post(formBody).build();
            Call call = mOkHttpClient.newCall(request);
            dealResult(call, callback);
        } else {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
        }
    }

    /**
     * The file becomes the whole request body, typed image/png whatever its contents. The response
     * passes through dealResult like the other posts, including the isPay-dependent decryption.
     */
    public void postAsynFile(String url, File file, final ResultCallback callback) {

        if (NetUtil.hasNetwork(context)) {
            MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            callback.onBefore();
            Request request = new Request.Builder().url(url).post(RequestBody.create(MEDIA_TYPE_PNG, file)).build();
            Call call = mOkHttpClient.newCall(request);
            dealResult(call, callback);
        }
        else{
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
        }
    }

    /**
     * 多参数和多文件提交
     */
    public void sendMultipart(String url, Map<String, Object> params, final ResultCallback callback) {
        if (NetUtil.hasNetwork(context)) {
            MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
            RequestBody requestBody;
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Each File value becomes a part named by its key, carrying the file's name and the
            // image/png type. Any other value is cast to String, so a value of another type throws
            // ClassCastException before anything is sent.
            if (params != null && params.size() > 0) {
                Set<String> mParmKeyStringArr = params.keySet();
                for (Iterator<String> keys = mParmKeyStringArr.iterator(); keys.hasNext(); mParmKeyStringArr.iterator()) {
                    String keyStr = keys.next();
                    Object valueObj = params.get(keyStr);
                    if (valueObj instanceof File) {
                        File file = (File) valueObj;
                        builder.addFormDataPart(keyStr, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                    } else {
                        String valueStr = (String) valueObj;
                        if (valueStr == null) {
                            builder.addFormDataPart(keyStr, "");
                        } else {
                            builder.addFormDataPart(keyStr, valueStr);
                        }
                    }
                }
                callback.onBefore();
                requestBody = builder.build();
                Request request = new Request.Builder()
                        .header("Authorization", "Client-ID ...")
                        .url(url)
                        .post(requestBody)
                        .build();
                Call call = mOkHttpClient.newCall(request);
                dealResult(call, callback);
                HttpUtils.saveRequest2File(params, url);
            } else {
                sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
            }
        } else {
            sendFailedCallback(callback, null, CODE_NETWORK_FAIL);
        }
    }

    /**
     * 下载文件
     *
     * @param fileUrl
     * @param destFileDir
     */
    public void downAsynFile(String fileUrl, final String destFileDir, final ResultCallback callback) {
        // With no network nothing is reported to the callback.
        if (NetUtil.hasNetwork(context)) {
            // The file is saved in destFileDir under the last URL path segment. An existing file
            // of that name is overwritten from the start.
            Request request = new Request.Builder().url(fileUrl).build();
            Call call = mOkHttpClient.newCall(request);
            // This callback does not use dealResult: nothing is decrypted, and success is not
            // reported, so the callback only hears about failures.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFailedCallback(callback, call, CODE_REQUEST_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    try {
                        // Any status outside 200 to 299 is reported as a server failure, and no
                        // file is written.
                        if (!response.isSuccessful()) {
                            response.close();
                            sendFailedCallback(callback, call, CODE_SERVER_FAIL);
                            return;
                        }
                        is = response.body().byteStream();

                        File file = new File(destFileDir, getFileName(fileUrl));
                        File f = new File(destFileDir);
                        // If the directory still cannot be created, opening the output stream
                        // throws and the catch below reports the failure.
                        if (!f.exists()) {
                            f.mkdirs();
                        }

                        if (!file.exists()) {
                            file.createNewFile();
                        }

                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    } catch (IOException e) {
                        e.getMessage();
                        // A partly written file is deleted only when the output stream had been
                        // opened. A failure before that leaves any existing file alone.
                        if (fos != null) {
                            new File(destFileDir, getFileName(fileUrl)).delete();
                        }
                        sendFailedCallback(callback, call, CODE_REQUEST_FAIL);
                    } finally {
                        // Both streams are closed on every path, and errors from close are
                        // ignored.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                            }
                        }
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {

                            }
                        }
                    }
                }
            });
        }
    }

    /***
     * 传入起点下载文件，已下载的字节适配请求header
     *
     * @param points
     * @param fileUrl
     * @param destFileDir
     * @param callback
     */
    public void downAsynFile2(long points, String fileUrl, final String destFileDir, final ResultCallback callback) {
        // As in downAsynFile, only failures reach the callback, and with no network nothing
        // happens.
        if (NetUtil.hasNetwork(context)) {

            Request.Builder builder = new Request.Builder();

            builder.url(fileUrl);
            // For example, points = 1000 sends "Range: bytes=1000-". With 0 the whole file is
            // requested.
            if (!(points == 0)) {
                builder.header("RANGE", "bytes=" + points + "-");
            }

            Request request = builder.build();
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    sendFailedCallback(callback, call, CODE_REQUEST_FAIL);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[2048];
                    int len = 0;
                    FileOutputStream fos = null;
                    RandomAccessFile rafile = null;

                    try {
                        if (!response.isSuccessful()) {
                            response.close();
                            sendFailedCallback(callback, call, CODE_SERVER_FAIL);
                            return;
                        }
                        is = response.body().byteStream();
                        // Resuming writes into the file starting at byte offset points. This path
                        // is destFileDir joined to the name with no separator, so destFileDir must
                        // end with one to reach the same file as the fresh branch. Mode rwd writes
                        // each content change to storage synchronously.
                        if (points != 0) { // 续传
                            rafile = new RandomAccessFile(destFileDir + getFileName(fileUrl), "rwd");
                            rafile.seek(points);
                            while ((len = is.read(buf)) != -1) {
                                rafile.write(buf, 0, len);
                            }
                        } else {
                            // A fresh download (points is 0) overwrites the file from the start,
                            // as in downAsynFile.
                            File file = new File(destFileDir, getFileName(fileUrl));
                            File f = new File(destFileDir);
                            if (!f.exists()) {
                                f.mkdirs();
                            }
                            if (!file.exists()) {
                                file.createNewFile();
                            }

                            fos = new FileOutputStream(file);
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                            fos.flush();
                        }
                    } catch (IOException e) {
                        // Unlike downAsynFile, a failed transfer leaves the partial file in place.
                        e.getMessage();
                        sendFailedCallback(callback, call, CODE_REQUEST_FAIL);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {

                            }
                        }
                        // Only the writer used by the chosen branch is closed; the other one is
                        // still null.
                        if (points != 0) {
                            if (rafile != null) {
                                try {
                                    rafile.close();
                                } catch (Exception e) {

                                }
                            }
                        } else {
                            if (fos != null) {
                                try {
                                    fos.close();
                                } catch (IOException e) {
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns the text after the last slash, so a/b/c.apk gives c.apk. With no slash the whole
     * string is returned, a trailing slash gives an empty name, and any query string stays part of
     * the name.
     */
    private String getFileName(String path) {
        int separatorIndex = path.lastIndexOf("/");
        return (separatorIndex < 0) ? path : path.substring(separatorIndex + 1, path.length());
    }
}
