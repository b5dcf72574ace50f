package com.obvora.small.android.controller.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.obvora.small.android.R;

public class RefreshWebViewActivity extends BaseActivity {

    /**
     * Holds the last intent built by newIntent. initView reads from getIntent(), not this field,
     * so title and url come from the intent that started this activity.
     */
    static private Intent intent;
    public static final String WEBVIEW_BUNDLE_NAME = "WebviewBundelName";
    public static final String WEB_VIEW_BUNDLE_TITLE = "WEB_VIEW_TITLE";
    public static final String WEB_VIEW_BUNDLE_LOAD_URL = "WEB_VIEW_LOAD_URL";
    public String title;
    public String url;
    private WebView webView;

    public static Intent newIntent(Context packageContext,String webViewUrl,String webViewTitle){
        RefreshWebViewActivity.intent = new Intent(packageContext, RefreshWebViewActivity.class);
        RefreshWebViewActivity.intent.putExtra(RefreshWebViewActivity.WEB_VIEW_BUNDLE_TITLE,webViewTitle);
        RefreshWebViewActivity.intent.putExtra(RefreshWebViewActivity.WEB_VIEW_BUNDLE_LOAD_URL,webViewUrl);
        return RefreshWebViewActivity.intent;
    }


    @Override
    protected void initView() {
        Intent intent = getIntent();
        // If the launching intent carries no extras, title and url stay null.
        if(intent!=null) {
            title = intent.getStringExtra(WEB_VIEW_BUNDLE_TITLE);
            url = intent.getStringExtra(WEB_VIEW_BUNDLE_LOAD_URL);
        }
        setCenterText(title);//设置标题
        isShowBack(true);

        webView= (WebView) findViewById(R.id.load_data_web_view);
        // JavaScript is enabled for whatever url is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
    }


    @Override
    protected int getContentView() {
        return R.layout.refresh_web_view_activity;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
