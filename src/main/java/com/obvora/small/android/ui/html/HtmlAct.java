/*
 * Shows a web page, such as an agreement, in a WebView titled by the caller or by the page.
 * Callers launch it with show(), which packs the address and title into the extras that init reads
 * back. initView then creates and configures the WebView, initListener attaches the clients, and
 * setViewsValue loads the address. The title bar is set from the extra and replaced whenever the
 * page reports a non-empty title.
 */
package com.obvora.small.android.ui.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.obvora.small.android.R;
import com.obvora.small.android.ui.feedback.logic.ISuggestContract;
import com.obvora.small.android.util.ToastUtils;
import com.lib.baseui.ui.activity.BaseActivity;
import com.lib.common.log.LogUtils;
import com.lib.utils.activity.ActivityUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 显示html比如协议
 */
public class HtmlAct extends BaseActivity<ISuggestContract.IPresenter> {
    /**
     * Both arguments travel as extras under key_string and key_string_i, which init reads. The
     * html argument is loaded as a URL, not as markup.
     */
    public static void show(Context context, String title, String html){
        Bundle bundle = new Bundle();
        bundle.putString("key_string", html);
        bundle.putString("key_string_i", title);
        ActivityUtils.launchActivity(context, HtmlAct.class, bundle);
    }

    /**
     * Holds the address to load despite its name, and stays empty when the intent has no extras.
     */
    public String html = "";

    public String title = "";

    public WebView mWebView;

    @Override
    public void init() {
        // 设置半透明
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        try {
            // Build.VERSION.SDK is a string, so it is parsed first. Any parse failure is
            // swallowed, and the hardware-acceleration flag is then left unset.
            int osVersion = Integer.parseInt(Build.VERSION.SDK);
            if (osVersion >= 11) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception ex) {
        }
        // Both extras are read only when the intent carries a bundle; otherwise the empty defaults
        // remain.
        if (getIntent() != null && getIntent().getExtras() != null) {
            html = getIntent().getExtras().getString("key_string");
            title = getIntent().getExtras().getString("key_string_i");
        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_html;
    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.webview) ;

        initWebViewSetting();
    }

    @Override
    public void initListener() {
        /** 设置web视图客户端 */
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Only logs the current page address, and navigation itself is left to the default
                // handling.
                Log.e("bugs", "htmlact mUrl======>>>" + view.getUrl());
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Skips titles that arrive while the activity is closing, and keeps the existing
                // title when the page has none.
                if (isFinishing() || TextUtils.isEmpty(title)) return;
                setupNavigationView().initBaseNavigation(HtmlAct.this, title);
            }

        });

        // 屏蔽长按复制事件
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no text-selection or copy menu
                // appears.
                return true;
            }
        });
    }

    @Override
    public void setViewsValue() {
        if (!TextUtils.isEmpty(title))
            setupNavigationView().initBaseNavigation(this, title);
        // Requires initView to have created mWebView, and the html extra is loaded as a URL.
        mWebView.loadUrl(html);
        LogUtils.d("html:" + html);
    }

    @Override
    public void onClickDispatch(View view) {

    }

    private void initWebViewSetting() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);

        settings.setBlockNetworkImage(false);// 是否显示网络图像，把setBlockNetworkImage设置为false，即显示网络图像
        // Overridden below, where built-in zoom is switched on with the on-screen controls hidden.
        settings.setBuiltInZoomControls(false);// 设置是否支持缩放
        // Overridden below, so the later LOAD_CACHE_ELSE_NETWORK call is the mode in effect.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);// 根据cache-control决定是否从网络上取数据。
        settings.setDomStorageEnabled(true);// 是否打开本地缓存，localStorage を使う場合には、setDomStorageEnabled(true)
        // を呼び出す
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);// 设置布局算法
        // Wide viewport plus overview mode lays the page out at its declared width, then zooms out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);// 站立缩小 Viewport Meta tag
        settings.setSupportZoom(true);// 設定可以支持縮放
        // 设置是否支持手势缩放
        settings.setBuiltInZoomControls(true);
        //隐藏缩放控件
        settings.setDisplayZoomControls(false);
        //优先使用缓存，无缓存时从网络加载
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Stops file: URLs from loading local files in this view.
        settings.setAllowFileAccess(false);
        //设置是否允许js打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否自动加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置字符集编码防止乱码
        settings.setDefaultTextEncodingName("UTF-8");
    }

    private final class JSInterface {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void choosePic() {
            ToastUtils.show("===");
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
