/*
 * Default QQ callback: each of the three outcomes only writes a log line under one tag, and
 * subclasses override whatever they need to react to.
 */
package com.obvora.small.android.controller.activity.share;

import com.obvora.small.android.util.LOG;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ 分享回调的基类：记录结果，页面在子类中提示
 */
public class BaseApiListener implements IUiListener {
    private static final String TAG = "BaseApiListener";

    @Override
    public void onComplete(Object response) {
        LOG.Info(TAG, "onComplete " + response);
    }

    @Override
    public void onError(UiError e) {
        // A null error logs as "null" instead of throwing.
        LOG.Info(TAG, "onError " + (e == null ? null : e.errorMessage));
    }

    @Override
    public void onCancel() {
        LOG.Info(TAG, "onCancel");
    }
}
