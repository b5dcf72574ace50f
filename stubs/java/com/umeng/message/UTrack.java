// Stand-in for Umeng push's UTrack: message clicks are counted on the device; alias changes answer through ICallBack.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private final Context context;

    private UTrack(Context context) { this.context = context.getApplicationContext(); }

    public static UTrack getInstance(Context context) { return new UTrack(context); }

    public void trackMsgClick(UMessage msg) {
        SharedPreferences p = MessageSharedPrefs.getInstance(context).prefs();
        p.edit().putInt("clicks", p.getInt("clicks", 0) + 1).apply();
        Log.i("UTrack", "click " + msg.msg_id);
    }

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
