/*
 * Holds the application context in a singleton so that code without a Context can read strings and
 * colours. Every accessor needs init to have run, since mContext starts out null.
 */
package com.lib.utils.res;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取: init(Context) once in the Application, then strings and colours by id.
 */
public class ResHelper {

    private static final ResHelper INSTANCE = new ResHelper();
    private Context mContext;

    private ResHelper() {
    }

    public static ResHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public String getString(int resId) {
        return mContext.getString(resId);
    }

    public int getColor(int colorId) {
        // ContextCompat picks the colour lookup that suits the platform level.
        return ContextCompat.getColor(mContext, colorId);
    }
}
