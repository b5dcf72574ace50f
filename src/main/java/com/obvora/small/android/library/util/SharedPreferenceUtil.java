/*
 * Caches the user's name, password, token and unionId in static fields backed by the private
 * "DoLuck" preferences file, which also holds a first-run flag. A push device token lives in a
 * separate "umengtoken" file. Each getter returns its cached value and, when that is empty, calls
 * getUserInfo, which reloads all four fields from disk at once. The save methods touch only
 * non-empty arguments, updating cache and file together, while clearUserInfo blanks both. Methods
 * without a Context parameter use SystemGlobal's application context, which must exist by then.
 */
package com.obvora.small.android.library.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.obvora.small.android.util.sys.SystemGlobal;

/**
 * 保存用户信息
 */
public class SharedPreferenceUtil {

    private static String userName;
    private static String password;
    private static String token;
    private static String unionId;

    /**
     * An empty cache reloads all four fields from disk; if the file is empty too, the result is ""
     * rather than null.
     */
    public static String getToken() {
        if (TextUtils.isEmpty(token)) {
            getUserInfo(SystemGlobal.instance().getApplicationContext());
        }
        return token;
    }
    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            getUserInfo(SystemGlobal.instance().getApplicationContext());
        }
        return userName;
    }
    public static String getUnionId() {
        if (TextUtils.isEmpty(unionId)) {
            getUserInfo(SystemGlobal.instance().getApplicationContext());
        }
        return unionId;
    }
    public static String getPassword() {
        if (TextUtils.isEmpty(password)) {
            // A reload here yields whatever the file holds, which saveUserInfo and clearUserInfo
            // both leave empty, and it also overwrites the other three cached fields.
            getUserInfo(SystemGlobal.instance().getApplicationContext());
        }
        return password;
    }
    public static void saveWxUserInfo(final String unionId, final String token) {
        final SharedPreferences sp = SystemGlobal.instance().getApplicationContext().getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
       final SharedPreferences.Editor editor = sp.edit();
        // Empty arguments are skipped, so a call with only a token keeps the cached and stored
        // unionId.
        if (!TextUtils.isEmpty(unionId)) {
            SharedPreferenceUtil.unionId = unionId;
            editor.putString("unionId", unionId);
        }
        if (!TextUtils.isEmpty(token)) {
            SharedPreferenceUtil.token = token;
            editor.putString("token", token);
        }

        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new values, so later reads see them.
        editor.apply();

    }


    public static void saveUserInfo( String userName,String pwd,String token) {
        final SharedPreferences sp = SystemGlobal.instance().getApplicationContext().getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (!TextUtils.isEmpty(userName)) {
            SharedPreferenceUtil.userName = userName;
            editor.putString("userName", userName);
        }
        if (!TextUtils.isEmpty(pwd)) {
            SharedPreferenceUtil.password = pwd;
            // The password is kept in memory only; the preferences file holds no copy of it.
            editor.remove("password");
        }
        if (!TextUtils.isEmpty(token)) {
            SharedPreferenceUtil.token = token;
            editor.putString("token", token);
        }
        editor.apply();
    }


    public static void clearUserInfo() {
        final SharedPreferences sp = SystemGlobal.instance().getApplicationContext().getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        // Keys are set to "" rather than removed, and the "first" flag is kept. commit blocks
        // until the file is written, unlike the apply used elsewhere.
        editor.putString("userName", "");
        userName = "";
        editor.putString("password", "");
        password = "";
        editor.putString("token", "");
        token = "";
        editor.putString("unionId", "");
        unionId = "";
        editor.commit();
    }

    /**
     * Overwrites every cached field, even with "" for missing keys. The array order is userName,
     * password, token, unionId.
     */
    public static String[] getUserInfo( Context context) {
        final SharedPreferences sp = context.getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        String userName = sp.getString("userName", "");
        SharedPreferenceUtil.userName = userName;
        String password = sp.getString("password", "");
        SharedPreferenceUtil.password = password;
        String token = sp.getString("token", "");
        SharedPreferenceUtil.token = token;
        String unionId = sp.getString("unionId", "");
        SharedPreferenceUtil.unionId = unionId;
        return new String[]{userName, password,token,unionId};
    }

    public static void saveFirst() {
        final SharedPreferences sp = SystemGlobal.instance().getApplicationContext().getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("first", true);
        editor.apply();
    }

    public static boolean getFirst(Context context) {
        final SharedPreferences sp = context.getSharedPreferences("DoLuck", Context.MODE_PRIVATE);
        // False until saveFirst has run once; nothing shown here resets it.
        return sp.getBoolean("first", false);
    }

    //save the umeng token
    public static void saveUmengToken(Context context, final String token) {
        final SharedPreferences sp = context.getSharedPreferences("umengtoken", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sp.edit();
        if (!TextUtils.isEmpty(token)) {
            editor.putString("deviceToken", token);
        }
        // This "first" flag lives in the umengtoken file and is set even when token is empty;
        // getFirst reads the one in DoLuck instead.
        editor.putBoolean("first", true);

        editor.apply();
    }

    //get umengToken
    public static String getUmengToken(Context context) {
        String umengtoken = context.getSharedPreferences("umengtoken", Context.MODE_PRIVATE).getString("deviceToken", "");
        return umengtoken;
    }
}
