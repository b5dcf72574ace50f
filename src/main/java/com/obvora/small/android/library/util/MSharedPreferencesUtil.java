/*
 * Stores typed values in SharedPreferences, where key names the preferences file and tag names the
 * entry. Booleans and strings are stored natively. Float, int, double and long are written as
 * their string form and parsed back, and the default is used when the entry is missing or will not
 * parse. A Set is stored as JSON array text. Writes use commit, which is synchronous and returns
 * whether the write succeeded.
 */
package com.obvora.small.android.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class MSharedPreferencesUtil {
    /**
     * A null or empty tag returns false without writing anything.
     */
    public static boolean setSharedPreferences(Context context, String key, String tag, boolean value) {
        if (tag == null || TextUtils.isEmpty(tag)) return false;
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        return sp.edit().putBoolean(tag, value).commit();
    }

    public static boolean getSharedPreferences(Context context, String key, String tag, boolean defValue) {
        if (tag == null || TextUtils.isEmpty(tag)) return defValue;
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        return sp.getBoolean(tag, defValue);
    }

    /**
     * Goes through the String setter, so the float is kept in the string slot, and only the
     * string-based getters here can read it back.
     */
    public static boolean setSharedPreferences(Context context, String key, String tag, float value) {
        return setSharedPreferences(context, key, tag, "" + value);
    }

    public static float getSharedPreferences(Context context, String key, String tag, float defValue) {
        float result = defValue;
        // The default is passed as text, so a missing entry parses back to defValue. A stored
        // "abc" fails to parse, and defValue is kept.
        String sResult = getSharedPreferences(context, key, tag, defValue + "");
        try {
            result = Float.parseFloat(sResult);
        } catch (NumberFormatException e) {
        }

        return result;
    }

    public static boolean setSharedPreferences(Context context, String key, String tag, int value) {
        return setSharedPreferences(context, key, tag, "" + value);
    }

    public static int getSharedPreferences(Context context, String key, String tag, int defValue) {
        int result = defValue;
        String sResult = getSharedPreferences(context, key, tag, defValue + "");
        try {
            // A value written by the float setter, such as "3.5", fails Integer.parseInt, so the
            // int default is returned.
            result = Integer.parseInt(sResult);
        } catch (NumberFormatException e) {
        }

        return result;
    }

    public static boolean setSharedPreferences(Context context, String key, String tag, double value) {
        return setSharedPreferences(context, key, tag, "" + value);
    }

    public static double getSharedPreferences(Context context, String key, String tag, double defValue) {
        double result = defValue;
        String sResult = getSharedPreferences(context, key, tag, defValue + "");
        try {
            result = Double.parseDouble(sResult);
        } catch (NumberFormatException e) {
        }

        return result;
    }

    public static boolean setSharedPreferences(Context context, String key, String tag, long value) {
        return setSharedPreferences(context, key, tag, "" + value);
    }

    public static long getSharedPreferences(Context context, String key, String tag, long defValue) {
        long result = defValue;
        String sResult = getSharedPreferences(context, key, tag, defValue + "");
        try {
            result = Long.parseLong(sResult);
        } catch (NumberFormatException e) {
        }

        return result;
    }

    public static boolean setSharedPreferences(Context context, String key, String tag, String value) {
        if (tag == null || TextUtils.isEmpty(tag)) return false;
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        return sp.edit().putString(tag, value).commit();
    }

    public static String getSharedPreferences(Context context, String key, String tag, String defValue) {
        if (tag == null || TextUtils.isEmpty(tag)) return defValue;
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        String value = sp.getString(tag, defValue);

        // An empty stored string is also replaced by defValue.
        return value == null || TextUtils.isEmpty(value) ? defValue : value;
    }

    public static boolean clear(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        return sp.edit().clear().commit();
    }

    /**
     * Unlike the other setters, the tag is not checked here. The array order follows the set's
     * iteration order.
     */
    public static boolean setSharedPreferences(Context context, String key, String tag, Set<String> value) {
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        JSONArray jsonArray = new JSONArray();
        for (String value2 : value) {
            jsonArray.put(value2);
        }
        return sp.edit().putString(tag, jsonArray.toString()).commit();
    }

    /**
     * Returns defValue when the tag has no entry or its text is not a JSON array. Repeated array
     * items collapse into one set element.
     */
    public static Set<String> getSharedPreferences(Context context, String key, String tag, Set<String> defValue) {
        SharedPreferences sp = context.getSharedPreferences(key, Activity.MODE_PRIVATE);
        String value = sp.getString(tag, null);
        if (value != null) {
            Set<String> set = new HashSet<String>();
            try {
                JSONArray jsonArray = new JSONArray(value);
                int size = jsonArray.length();
                String itemValue;
                for (int i = 0; i < size; i++) {
                    itemValue = jsonArray.getString(i);
                    set.add(itemValue);
                }

                defValue = set;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return defValue;
    }

}
