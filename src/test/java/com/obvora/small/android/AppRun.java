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

    /** Types text into the screen's field, as a person would. */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view a person can see and use, then lets the looper and the requests run. */
    public static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        if (!v.isShown() || !v.isEnabled()) throw new AssertionError("not tappable: " + a.getResources().getResourceEntryName(id));
        v.performClick();
        run(600);
    }

    /** Answers the screen's last request for a result (a picker, a camera, a child screen) with RESULT_OK and data. */
    public static void answer(Activity a, Intent data) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        run(1500);
    }

    /** Hands a finished child screen's result back to the screen that started it. */
    public static void back(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        run(600);
    }

    /** A small picture on the device, as the gallery hands it over (a file Uri). */
    public static Intent photo(String name) {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.OutputStream out = new java.io.FileOutputStream(f)) {
            picture(out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Intent().setData(android.net.Uri.fromFile(f));
    }

    /** The camera the screen asked for takes a picture: into the output it named, else back as "data". */
    public static void camera(Activity a) {
        android.net.Uri out = shadowOf(a).peekNextStartedActivityForResult().intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        Intent data = new Intent();
        if (out == null) data.putExtra("data", android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888));
        else try {
            java.io.OutputStream os = a.getContentResolver().openOutputStream(out);
            picture(os);
            os.close();
        } catch (java.io.IOException | RuntimeException e) {
            if (!e.getClass().getSimpleName().equals("InaccessibleObjectException")) throw new IllegalStateException(e); // the host's close after the write
        }
        answer(a, data);
    }

    static void picture(java.io.OutputStream out) {
        android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
    }

    /** Taps the shown text on the screen (the nearest clickable view holding it), as a person taps a row or a label. */
    public static void tapText(Activity a, String text) {
        View v = withText(a.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no text on screen: " + text + " in " + texts(a));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        run(600);
    }

    static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
