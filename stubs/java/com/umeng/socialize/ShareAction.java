// Stand-in for Umeng share's ShareAction: the platform a share goes to.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
    private SHARE_MEDIA platform;

    public ShareAction(Activity activity) { }

    public SHARE_MEDIA getPlatform() { return platform; }
}
