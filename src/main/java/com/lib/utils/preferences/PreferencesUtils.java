/*
 * A process-wide wrapper over one private SharedPreferences file. Every getter and setter uses
 * mPreferences, which stays null until init, so calls made before init throw NullPointerException.
 * Writes use apply, which updates memory at once and saves to disk in the background.
 */
package com.lib.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存储: init(Context) once in the Application; values live in one preferences file.
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "lib_preferences";
    private static final PreferencesUtils INSTANCE = new PreferencesUtils();
    private SharedPreferences mPreferences;

    private PreferencesUtils() {
    }

    public static PreferencesUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // The application context is kept so that the singleton does not hold on to an Activity.
        mPreferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }
}
