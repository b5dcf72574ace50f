package com.obvora.small.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.obvora.small.android.data.bean.user.UserInfoBean;
import com.obvora.small.android.ui.main.MainActivity;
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
        try { // a new app process starts with butterknife's click debounce open, no EventBus subscribers, no FileProvider paths
            java.lang.reflect.Field paths = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((java.util.Map<?, ?>) paths.get(null)).clear();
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
        System.setProperty("mapp.host", base + "mapp");
        System.setProperty("mapp.api.host", base + "mapp");
        System.setProperty("qiniu.host", base.substring(7) + "qiniu/");
        System.setProperty("media.host", base + "qiniu/");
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

    static void views(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
    }

    /** Picks a picture as a person does: taps 相册 in the dialog showing, then returns a small JPEG from the gallery the screen opened. */
    /** Taps the item at position of the list in the dialog on top (a sheet of choices). */
    public static void sheet(int position) {
        List<View> lists = new ArrayList<>();
        find(dialog(), AdapterView.class, lists);
        ((AdapterView<?>) lists.get(0)).performItemClick(null, position, position);
        run(300);
    }

    public static void pickPicture(Activity a) {
        sheet(1);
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

    /** Pulls a pull-to-refresh list (down to refresh, up at its end to load more) past its threshold: its listener hears what a finger's pull reports. */
    public static void pull(com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout list, boolean up) {
        try {
            java.lang.reflect.Field f = list.getClass().getDeclaredField("mListener");
            f.setAccessible(true);
            com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout.OnPullListener l = (com.obvora.small.android.view.ui.pulltorefresh.PullToRefreshLayout.OnPullListener) f.get(list);
            if (up) l.onLoadMore(list);
            else l.onRefresh(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        run(800);
    }

    /** Adds to the /mapp stand-in what only its backend creates: POST /standin/mapp/{what} with a JSON record. */
    public static JsonObject oldBackend(String what, String json) {
        return new JsonParser().parse(BackendStandIn.send("POST", base + "standin/mapp/" + what, json)).getAsJsonObject();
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
        row((RecyclerView) a.findViewById(listId), position).performClick();
        run(300);
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        run(300);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view that shows text (a button, a row, a sheet item) under root, as a person does. */
    public static void tapText(View root, String text) {
        backend.Run.within(10000, () -> withText(root, text) != null);
        View v = withText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on the screen");
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        run(300);
    }

    public static void grantAll() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Lets the main looper run for about ms milliseconds, then until the app's background work is done (at most 20 s more). */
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
        int[] quiet = {0};
        backend.Run.within(20000, () -> (quiet[0] = working() ? 0 : quiet[0] + 1) >= 3);
    }

    /** Whether a thread of the app is at work: a request, an upload, a download or the app's own code (the stand-in and an open WebSocket aside). */
    static boolean working() {
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey() == Thread.currentThread() || t.getKey().getState() != Thread.State.RUNNABLE) continue;
            String stack = java.util.Arrays.toString(t.getValue());
            if (stack.contains("mockwebserver") || stack.contains("RealWebSocket.loopReader")) continue;
            if (stack.contains("okhttp3.") || stack.contains("java.net.") || stack.contains("com.obvora.") || stack.contains("com.lib.")) return true;
        }
        return false;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        run(300);
        return a;
    }

    /** Starts the screen that the given one started last (as the system would), or null. */
    public static Activity next(Activity from) {
        backend.Run.within(10000, () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (i == null || i.getComponent() == null) return null;
        try {
            return start(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
        backend.Run.within(10000, () -> withText(a.getWindow().getDecorView(), text) != null);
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

    /** The row a person sees at a list position (the list laid out as on the screen). */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        backend.Run.until(() -> {
            lay(list);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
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
