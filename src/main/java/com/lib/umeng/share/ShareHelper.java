/*
 * Singleton that forwards share requests to UMShareAPI.doShare for the given activity. The
 * listener is optional, and the two-argument form passes null. The class also holds a listener
 * that logs start, result, error and cancel, and relays each of them to mOutShareListener when it
 * is set.
 */
package com.lib.umeng.share;

import android.app.Activity;

import com.lib.common.log.LogUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {

    private ShareHelper() {

    }

    /**
     * HOLDER is initialised on the first getInstance call, so the JVM's class-loading rules give
     * lazy, thread-safe creation of the single instance.
     */
    private static class HOLDER{
        static final ShareHelper instance = new ShareHelper();
    }

    public static ShareHelper getInstance() {
        return ShareHelper.HOLDER.instance;
    }

    public void share(Activity act, ShareAction action) {
        share(act, action, null);
    }

    public void share(Activity act, ShareAction action, UMShareListener listener) {
        UMShareAPI.get(act).doShare(act, action, listener);
    }

    private UMShareListener mOutShareListener = null;
    private UMShareListener mShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("开始分享");
            // Each callback logs first and forwards only when an outer listener exists, so logging
            // still happens when none is set.
            if (mOutShareListener != null) mOutShareListener.onStart(share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            LogUtils.e("分享成功");
            if (mOutShareListener != null) mOutShareListener.onResult(share_media);

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // throwable may be null, in which case an empty reason is logged instead of
            // dereferencing it.
            LogUtils.e("失败了：" + (throwable != null ? throwable.getMessage() : ""));
            if (mOutShareListener != null) mOutShareListener.onError(share_media, throwable);
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e("取消了");
            if (mOutShareListener != null) mOutShareListener.onCancel(share_media);
        }
    };

}
