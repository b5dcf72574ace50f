/*
 * Listens for connectivity broadcasts, reads the active network from ConnectivityManager, stores
 * its type in a NetWorkChangeEvent and posts that event on the default EventBus for subscribers.
 */
package com.obvora.small.android.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obvora.small.android.network.event.NetWorkChangeEvent;
import com.sina.weibo.sdk.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class NetworkChangeReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
        NetWorkChangeEvent netWorkChangeEvent=new NetWorkChangeEvent();
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the check
        // below treats as disconnected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isAvailable();


        if (activeNetwork != null && isConnected==true){
            // Network types other than mobile and Wi-Fi match no case, so setNetworkType is never
            // called and the event is posted with its type unset.
            switch (activeNetwork.getType()) {
                case ConnectivityManager.TYPE_MOBILE:   // connected to the mobile provider's data plan
                    netWorkChangeEvent.setNetworkType(ConnectivityManager.TYPE_MOBILE);
                    break;
                case ConnectivityManager.TYPE_WIFI:   // connected to a WiFi network
                    netWorkChangeEvent.setNetworkType(ConnectivityManager.TYPE_WIFI);
                    break;
            }

        }else{
            // -1 marks "no connection", distinct from the TYPE_MOBILE and TYPE_WIFI values set
            // above.
            netWorkChangeEvent.setNetworkType(-1);
                LogUtil.e("Networkchange","当前无网络连接");
        }

        // The event is posted on every broadcast, including disconnection.
        EventBus.getDefault().post(netWorkChangeEvent);
    }
}
