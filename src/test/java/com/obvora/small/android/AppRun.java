package com.obvora.small.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStandIn;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lib.utils.preferences.PreferencesUtils;
import com.obvora.small.android.util.UserInfoManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        try { // a new app process starts with butterknife's click debounce open and no EventBus subscribers
            java.lang.reflect.Field open = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            open.setAccessible(true);
            open.setBoolean(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        base = BackendStandIn.start();
        System.setProperty("api.host", base);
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

    /** Adds what only the backend creates: with a merchant's phone one of his records (receipt, fan, message, commission), without a catalog entry (bank, banner, tool). */
    public static void add(String kind, String phone, String json) {
        BackendStandIn.send("POST", base + "standin/" + kind + (phone == null ? "" : "?phone=" + phone), json);
    }

    /** A verified shop that logged in on this device before (its shop info kept as the start screen keeps it); returns its token. */
    public static String verifiedShop(String phone) {
        String token = merchant(phone, "abc123");
        shop(phone, "{\"new_user\":\"0\",\"verify_status\":\"2\",\"short_name\":\"示例小店\"}");
        savedLogin(token, 1);
        UserInfoManager.saveShopInfo(new com.google.gson.Gson().fromJson(call("v1/shop/info", token), com.obvora.small.android.data.bean.branchstore.Shop.class));
        return token;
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

    /** The row a person sees at a list position (the list laid out as on the screen). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        lay(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls a list to its end as a person would, which may ask for the next page; lets the request run. */
    public static void scrollToEnd(android.support.v7.widget.RecyclerView list) {
        lay(list);
        list.onScrollStateChanged(android.support.v7.widget.RecyclerView.SCROLL_STATE_IDLE);
        run(500);
    }

    static void lay(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Turns the open date picker's columns to year, month (1-12) and day, as far as given, and confirms. */
    public static void pickDate(Activity a, int... ymd) {
        List<View> columns = new ArrayList<>();
        find(a.getWindow().getDecorView(), android.widget.NumberPicker.class, columns);
        for (int i = 0; i < ymd.length; i++) {
            android.widget.NumberPicker p = (android.widget.NumberPicker) columns.get(i);
            shadowOf(p).getOnValueChangeListener().onValueChange(p, p.getValue(), i == 1 ? ymd[i] - 1 : ymd[i]);
        }
        tap(a.getWindow().getDecorView(), "确认");
        run(500);
    }

    /** Taps the shown text under root: the touch reaches the first clickable view holding it (a button, a row, a sheet's choice). */
    public static void tap(View root, String text) {
        List<View> texts = new ArrayList<>();
        find(root, TextView.class, texts);
        for (View t : texts) {
            if (!text.contentEquals(((TextView) t).getText())) continue;
            while (!t.isClickable() && t.getParent() instanceof View) t = (View) t.getParent();
            t.performClick();
        }
    }

    static void find(View v, Class<?> type, List<View> out) {
        if (!v.isShown()) return;
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** The texts a person sees on the screen. */
    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
