package com.obvora.small.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvora.small.android.library.util.MSharedPreferencesUtil;
import com.obvora.small.android.network.utils.DoLuckBaseRequest;
import com.lib.utils.preferences.PreferencesUtils;
import com.obvora.small.android.util.UserInfoManager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Plays the host for the start examples and the job tests: backend stand-in, screens, looper. */
public class AppRun {

    public static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE", "android.permission.READ_PHONE_STATE",
            "android.permission.CAMERA", "android.permission.READ_CONTACTS",
            "android.permission.ACCESS_COARSE_LOCATION"};

    public static String base;

    /** Starts a fresh backend stand-in and points the app at it; call before the Application starts. */
    public static String standIn() {
        base = BackendStandIn.start();
        System.setProperty("api.host", base);
        System.setProperty("mapp.host", base + "mapp");
        System.setProperty("mapp.api.host", base + "mapp");
        System.setProperty("qiniu.host", base.substring(7) + "qiniu/");
        return base;
    }

    /** Calls the stand-in as the app's requests do (form parameters, token header); returns the reply's data. */
    public static JsonElement call(String path, String token, String... params) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
            c.setRequestMethod("POST");
            if (token != null) c.setRequestProperty("token", token);
            c.setDoOutput(true);
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < params.length; i += 2) form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            c.getOutputStream().write(form.toString().getBytes("UTF-8"));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return new JsonParser().parse(in.next()).getAsJsonObject().get("data");
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code of the last SMS the stand-in sent to phone. */
    public static String sms(String phone) {
        return new JsonParser().parse(BackendStandIn.send("GET", base + "standin/sms?phone=" + phone, null))
                .getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    /** Registers a merchant on the stand-in as the register screen does; returns the login token. */
    public static String merchant(String phone, String pwd) {
        call("v1/sms/register", null, "phone", phone);
        return call("v1/user/register", null, "phone", phone, "pwd", pwd, "code", sms(phone)).getAsJsonObject().get("token").getAsString();
    }

    /** Merges fields into the merchant's shop on the stand-in (e.g. verify_status, new_user). */
    public static void shop(String phone, String json) {
        BackendStandIn.send("POST", base + "standin/shop?phone=" + phone, json);
    }

    /** Calls the older generation's /mapp stand-in in its envelope, as OkHttpEngine does; returns the decrypted reply. */
    public static JsonObject mapp(String path, String token, String... params) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < params.length; i += 2) p.put(params[i], params[i + 1]);
        p.put("token", token == null ? "" : token);
        String nonce = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(UUID.randomUUID().toString().replace("-", "").getBytes());
        JsonObject env = new JsonObject();
        env.addProperty("data", DoLuckBaseRequest.encrypt(new Gson().toJson(p), DoLuckBaseRequest.encryptKey, nonce));
        env.addProperty("nonce", nonce);
        JsonObject r = new JsonParser().parse(BackendStandIn.send("POST", base + "mapp/" + path, env)).getAsJsonObject();
        return new JsonParser().parse(DoLuckBaseRequest.decrypt(r.get("data").getAsString(), DoLuckBaseRequest.encryptKey, r.get("nonce").getAsString())).getAsJsonObject();
    }

    /** Registers a merchant on the /mapp stand-in, merges info (JSON, e.g. name, audit) into it and signs in; returns the token. */
    public static String oldMerchant(String phone, String pwd, String info) {
        mapp("UtilsControllerV201/getMessageCode", null, "mobileNo", phone, "mark", "1");
        String code = new JsonParser().parse(BackendStandIn.send("GET", base + "standin/mapp/sms?phone=" + phone, null)).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
        mapp("MerchantControllerV204/merchantRegister", null, "appLoginName", phone, "appPasswd", pwd, "verCode", code);
        BackendStandIn.send("POST", base + "standin/mapp/merchant?phone=" + phone, info);
        return mapp("MerchantControllerV204/merchantSignIn", null, "appLoginName", phone, "appPasswd", pwd, "role", "1").getAsJsonObject("value").get("token").getAsString();
    }

    /** A device on which the given merchant logged in to the older generation before. */
    public static void oldSavedLogin(String token, String phone) {
        Application app = RuntimeEnvironment.getApplication();
        MSharedPreferencesUtil.setSharedPreferences(app, "token", "JSESSIONID", token);
        MSharedPreferencesUtil.setSharedPreferences(app, "LOGIN_CONFIG", "LOGIN_FILE_NAME", phone);
        MSharedPreferencesUtil.setSharedPreferences(app, "LOGIN_STATUS", "LOGIN_STATUS_FILE", "1");
    }

    /** The code of the last SMS or voice call the /mapp stand-in made to phone. */
    public static String oldSms(String phone) {
        return new JsonParser().parse(BackendStandIn.send("GET", base + "standin/mapp/sms?phone=" + phone, null)).getAsJsonObject().getAsJsonObject("data").get("code").getAsString();
    }

    /** Types text into the screen's view id. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the screen's view id and lets the looper and requests run. */
    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        run(800);
    }

    /** Hands the result a picker finished with back to the screen that started it, as the system does. */
    public static void result(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        run(500);
    }

    /** Taps the view or list row under root (a screen's or dialog's window) that shows this text. */
    public static void tapText(View root, String text) {
        List<View> all = new ArrayList<>();
        views(root, all);
        for (View v : all) {
            if (v instanceof AdapterView) {
                AdapterView<?> l = (AdapterView<?>) v;
                for (int i = 0; i < l.getCount(); i++) {
                    if (text.equals(String.valueOf(l.getItemAtPosition(i)))) {
                        l.performItemClick(null, i, i);
                        run(800);
                        return;
                    }
                }
            } else if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                run(800);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + root);
    }

    /** The window of the dialog showing last. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks a picture as a person does: taps 相册 in the dialog showing, then returns a small JPEG from the gallery the screen opened. */
    public static void pickPicture(Activity a) {
        tapText(dialog(), "相册");
        File f = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        run(1500);
    }

    /** The older generation started as its own version starts (LaunchActivity), on a device where this merchant of the /mapp stand-in (info merged into him) logged in before; returns its main screen. */
    public static Activity oldMain(String phone, String info) {
        oldSavedLogin(oldMerchant(phone, "abc12345", info), phone);
        Activity main = next(start(com.obvora.small.android.controller.activity.LaunchActivity.class, new Intent()));
        run(500);
        return main;
    }

    /** Shows the older main screen's tab and taps the entry id on its page; returns the screen that opens. */
    public static Activity fromTab(Activity main, int tab, int entry) {
        main.findViewById(tab).performClick();
        run(800);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(entry) != null) {
                f.getView().findViewById(entry).performClick();
                run(800);
                return next(main);
            }
        }
        throw new AssertionError("no entry on the tab");
    }

    /** Clicks the view with this id on the screen and starts the screen it opens (null if none). */
    public static Activity open(Activity from, int id) {
        from.findViewById(id).performClick();
        run(500);
        return next(from);
    }

    /** Pulls a pull-to-refresh list as a finger does: down to refresh, up (at its end) to load more. */
    public static void pull(View list, boolean up) {
        float from = 600, to = up ? 0 : 1200;
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            list.onTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100, action == android.view.MotionEvent.ACTION_DOWN ? from : to, 0));
        }
        run(800);
    }

    /** Adds to the /mapp stand-in what only its backend creates: POST /standin/mapp/{what} with a JSON record. */
    public static JsonObject oldBackend(String what, String json) {
        return new JsonParser().parse(BackendStandIn.send("POST", base + "standin/mapp/" + what, json)).getAsJsonObject();
    }

    /** A device on which the given user logged in before (the app's own saved login). */
    public static void savedLogin(String token, int userType) {
        PreferencesUtils.getInstance().putBoolean("setting_first_launcher", false);
        UserInfoManager.saveToken(token);
        UserInfoManager.saveUserType(userType);
    }

    public static void grantAll() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Lets the main looper and the app's background requests run for about ms milliseconds. */
    public static void run(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        run(300);
        return a;
    }

    /** Starts the screen that the given one started last (as the system would), or null. */
    public static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || i.getComponent() == null) return null;
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
