/*
 * Runs as a started service. onStartCommand opens a socket using the stored token, and the
 * listener turns each text message into a notification. On close or failure the socket goes back
 * to the main thread, which clears it and schedules connect again. mWebSocket and mStopped are
 * only touched on the main thread.
 */
package com.obvora.small.android.network;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.obvora.small.android.controller.activity.NotificationCenter;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.util.LOG;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * 登录后保持的长连接：连接 {接口地址}/websocket?token=登录 token（http 换成 ws），
 * 收到到账消息 {"msg": 标题, "money": 金额文字} 时发出收款通知；断开后 5 秒重连，服务停止时关闭。
 */
public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";
    private static final long RECONNECT_DELAY = 5000;
    /**
     * Bound to the main looper, so reconnect checks and delayed connects run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;
    private WebSocket mWebSocket;
    /**
     * Set only in onDestroy; once true, connect and reconnect do nothing.
     */
    private boolean mStopped;

    private final Runnable mConnect = new Runnable() {
        @Override
        public void run() {
            connect();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Pings every 30 seconds, keeping an idle link open and letting OkHttp fail a link that
        // stops answering.
        mClient = new OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mWebSocket == null) {
            // Cancels a pending delayed reconnect so it cannot open a second socket after this
            // one.
            mHandler.removeCallbacks(mConnect);
            connect();
        }
        return START_STICKY;
    }

    /**
     * 接口地址取自 ServiceUrlConstants（与其他请求相同的主机）
     */
    static String socketUrl(String token) {
        String api = ServiceUrlConstants.GET_UPLOAD_TOKEN();
        // Cuts everything from the last /QiniuControllerV201/ on; if that marker is absent,
        // lastIndexOf gives -1 and substring throws.
        String host = api.substring(0, api.lastIndexOf("/QiniuControllerV201/"));
        // Only a leading http is swapped, so http becomes ws and https becomes wss.
        return host.replaceFirst("^http", "ws") + "/websocket?token=" + token;
    }

    private void connect() {
        String token = MSharedPreferencesUtil.getSharedPreferences(this, "token", "JSESSIONID", "");
        // With no token, no socket is made and no retry is scheduled; only a later start command
        // tries again.
        if (mStopped || token.isEmpty()) {
            return;
        }
        Request request = new Request.Builder().url(socketUrl(token)).build();
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                LOG.Info(TAG, "onMessage " + text);
                try {
                    JSONObject json = new JSONObject(text);
                    NotificationCenter.notifyReceiveMoney(WebSocketService.this, json.optString("msg"),
                            json.optString("money"), NotificationCenter.notify_id);
                } catch (Exception e) {
                    // Text that is not a JSON object lands here and is only logged.
                    LOG.Warning(TAG, "bad message " + text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the peer's close with a normal close code so the handshake finishes and
                // onClosed follows.
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                reconnect(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                LOG.Warning(TAG, "onFailure " + t);
                reconnect(webSocket);
            }
        });
    }

    private void reconnect(final WebSocket webSocket) {
        // Listener callbacks arrive off the main thread, so the check and reset are posted to
        // mHandler.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ignores sockets that are no longer current, so a stale close or failure cannot
                // start a second reconnect.
                if (webSocket == mWebSocket && !mStopped) {
                    mWebSocket = null;
                    mHandler.postDelayed(mConnect, RECONNECT_DELAY);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        mStopped = true;
        // Drops queued connect and reconnect runnables; the onClosed that the close below causes
        // is then ignored because mStopped is true.
        mHandler.removeCallbacksAndMessages(null);
        if (mWebSocket != null) {
            mWebSocket.close(1000, "stop");
            mWebSocket = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
