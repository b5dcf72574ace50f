/*
 * Implements IHostInfo for the common library. It hands over the app context, the login token from
 * UserInfoManager, a channel read through Utils.getChannel, the API host from the api.host system
 * property, and a logout hook. Longitude, latitude and city code are always empty, and isDebug is
 * always false.
 */
package com.obvora.small.android;

import android.content.Context;
import android.text.TextUtils;

import com.obvora.small.android.ui.glogin.LoginActivity;
import com.obvora.small.android.util.UserInfoManager;
import com.obvora.small.android.util.Utils;
import com.lib.common.interfaces.IHostInfo;
import com.lib.common.util.EventBusUtils;
import com.lib.utils.activity.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class HostInfo implements IHostInfo {

    private String channel;

    private Context context;

    public HostInfo(Context context) {
        this.context = context;
    }

    @Override
    public Context getAppContext() {
        return context;
    }

    @Override
    public String getToken() {
        return UserInfoManager.getToken();
    }

    @Override
    public String getLongitude() {
        return "";
    }

    @Override
    public String getLatitude() {
        return "";
    }

    @Override
    public String getCityCode() {
        return "";
    }

    @Override
    public String getChannel() {
        // The channel is cached only once non-empty, so an empty result is looked up again on the
        // next call.
        if (TextUtils.isEmpty(channel)) {
            channel = Utils.getChannel(context);
        }
        return channel;
    }

    @Override
    public String getHost() {
        // runs and tests point the app at the backend stand-in through this property
        return System.getProperty("api.host", "https://api.example/");
    }

    @Override
    public void setSingleLogin() {
        // only the first 422 of a login (its token still held) opens the login screen; each closes the main screen (114)
        if (!TextUtils.isEmpty(getToken())) ActivityUtils.launchActivity(getAppContext(),LoginActivity.class);
        // The token is cleared only after the check above, which needs it; the event goes out
        // last, after token and user info are gone.
        UserInfoManager.cleanToken();
        UserInfoManager.cleanUserInfo();
        EventBus.getDefault().post(new EventBusUtils.Events<>(114));
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
