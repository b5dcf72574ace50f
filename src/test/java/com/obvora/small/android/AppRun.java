package com.obvora.small.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lib.utils.preferences.PreferencesUtils;
import com.obvora.small.android.data.bean.user.UserInfoBean;
import com.obvora.small.android.ui.main.MainActivity;
import com.obvora.small.android.util.UserInfoManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import java.util.ArrayList;
import java.util.List;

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
        System.setProperty("oss.host", base + "oss/app");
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

    /** A device on which the given user logged in before (the app's own saved login). */
    public static void savedLogin(String token, int userType) {
        PreferencesUtils.getInstance().putBoolean("setting_first_launcher", false);
        UserInfoManager.saveToken(token);
        UserInfoManager.saveUserType(userType);
    }

    /** A verified shop "示例小店" that logged in on this device before, as the login screen saves it; returns its token. */
    public static String shopLogin(String phone) {
        String token = merchant(phone, "abc123");
        shop(phone, "{\"new_user\":\"0\",\"verify_status\":\"2\",\"short_name\":\"示例小店\"}");
        savedLogin(token, 1);
        UserInfoBean user = new UserInfoBean();
        user.setPhone(phone);
        UserInfoManager.saveUserInfo(user);
        grantAll();
        return token;
    }

    /** A payee of the merchant with ownerToken, logged in on this device as the salesman login saves it; returns his token. */
    public static String salesman(String ownerToken, String phone, String name) {
        call("v1/assistant/create", ownerToken, "phone", phone, "realname", name, "idcard", "110101199003078515");
        com.google.gson.JsonArray texts = new JsonParser().parse(BackendStandIn.send("GET", base + "standin/sms?phone=" + phone, null))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("texts");
        String sms = texts.get(texts.size() - 1).getAsString();
        String token = call("v1/user/login", null, "phone", phone, "pwd", sms.substring(sms.lastIndexOf('：') + 1), "type", "2")
                .getAsJsonObject().get("token").getAsString();
        savedLogin(token, 2);
        grantAll();
        return token;
    }

    /** Hands the result that the screen done finished with to the screen that started it for a result. */
    public static void result(Activity done, Activity to) {
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        run(800);
    }

    /** The main screen, as the start reaches it for a logged-in verified shop, on tab 0 home, 1 center or 2 mine. */
    public static MainActivity main(int tab) {
        MainActivity main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        run(500);
        return main;
    }

    /** The screen that the entry with this text on the main screen's tab (1 center, 2 mine) opens. */
    public static Activity open(int tab, String entry) {
        Activity main = main(tab);
        tapText(main.getWindow().getDecorView(), entry);
        return next(main);
    }

    /** Answers the screen's last request for a result (a picker, the camera) with RESULT_OK and data. */
    public static void answer(Activity a, Intent data) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        run(1500);
    }

    /** Taps the row at position of the list with the given id, as a person does. */
    public static void tap(Activity a, int listId, int position) {
        ((RecyclerView) a.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        run(300);
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        run(300);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view that shows text (a button, a row, a sheet item) under root, as a person does. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on the screen");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        run(300);
    }

    static View find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
