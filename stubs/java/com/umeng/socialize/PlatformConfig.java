// Stand-in for Umeng share's PlatformConfig: the app id registered for each platform.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Only the id is kept; the secret is dropped, unlike Umeng share, which stores both.
     */
    public static void setWeixin(String appId, String appSecret) { appIds.put(SHARE_MEDIA.WEIXIN, appId); }

    public static void setQQZone(String appId, String appKey) { appIds.put(SHARE_MEDIA.QQ, appId); }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) { appIds.put(SHARE_MEDIA.SINA, appKey); }
}
