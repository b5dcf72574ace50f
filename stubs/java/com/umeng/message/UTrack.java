// Stand-in for Umeng push's UTrack: a message click is logged; alias changes answer through ICallBack.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class UTrack {
    public static UTrack getInstance(Context context) { return new UTrack(); }

    public void trackMsgClick(UMessage msg) {
        Log.i("UTrack", "click " + msg.msg_id);
    }

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
