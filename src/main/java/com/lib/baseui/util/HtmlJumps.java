package com.lib.baseui.util;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * WebView 的 JavaScript 桥 (added with addJavascriptInterface); a page's calls reach the overrides.
 */
public class HtmlJumps {

    protected Context mContext;

    public HtmlJumps(Context context) {
        mContext = context;
    }

    /** 选择图片 */
    @JavascriptInterface
    public void choosePic() {
    }

    /** 提交反馈 */
    @JavascriptInterface
    public void submitFeedback(String type, String content, String img, String phone) {
    }
}
