// Stand-in for Umeng push's PushAgent: registers with a device token derived from the app and the device, keeps aliases
// and tags on the device, and answers on the main thread; nothing leaves the app.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.message.tag.TagManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashSet;
import java.util.Set;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) { this.context = context.getApplicationContext(); }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent(context);
        return instance;
    }

    /**
     * Empty in this stub; in Umeng push this flag switches the SDK's debug logging.
     */
    public void setDebugMode(boolean debug) { }

    public void register(final IUmengRegisterCallback callback) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String token = md5(context.getPackageName() + "|" + androidId).substring(0, 32) + md5(androidId + "|push").substring(0, 12);
        prefs().edit().putString("device_token", token).apply();
        main.post(new Runnable() { public void run() { callback.onSuccess(token); } });
    }

    public void setMessageHandler(UmengMessageHandler handler) { messageHandler = handler; }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) { clickHandler = handler; }

    /**
     * This and the next two calls are no-ops here, while Umeng's PushAgent uses the mode to decide
     * whether its notifications play sound, flash lights or vibrate.
     */
    public void setNotificationPlaySound(int mode) { }

    public void setNotificationPlayLights(int mode) { }

    public void setNotificationPlayVibrate(int mode) { }

    public TagManager getTagManager() { return new TagManager(this); }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) { changeSet("alias:" + type, alias, true, callback); }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) { changeSet("alias:" + type, alias, false, callback); }

    public boolean changeSet(String key, String value, boolean add, final UTrack.ICallBack callback) {
        final boolean ok = !MessageSharedPrefs.getInstance(context).getDeviceToken().isEmpty() && value != null && !value.isEmpty();
        if (ok) {
            Set<String> set = new HashSet<>(prefs().getStringSet(key, new HashSet<String>()));
            if (add) set.add(value);
            else set.remove(value);
            prefs().edit().putStringSet(key, set).apply();
        }
        if (callback != null) main.post(new Runnable() {
            public void run() { callback.onMessage(ok, ok ? "status:ok" : "No device token or empty value"); }
        });
        return ok;
    }

    public int count(String key) { return prefs().getStringSet(key, new HashSet<String>()).size(); }

    private SharedPreferences prefs() { return MessageSharedPrefs.getInstance(context).prefs(); }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
