/*
 * Opens the URL passed as the url extra in a WebView with a transparent background, and decides
 * per link whether to keep it in the page or hand it to another app. A new intent to a running
 * instance re-runs init and setViewsValue, so the page switches to the new address. The back key
 * walks the page history before closing, and finishing always reports RESULT_OK.
 */
package com.obvora.small.android.ui.html;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.obvora.small.android.R;
import com.lib.baseui.ui.activity.BaseActivity;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class TransparentHtmlAct extends BaseActivity {

	private String mTitle;

	private String mUrl;

	WebView mWebView;

	private Intent mIntent;

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent must come first, since init reads getIntent() for the new url and title.
		setIntent(intent);
		init();
		setViewsValue();
	}

	@Override
	public void init() {
		mIntent = getIntent();
		mUrl = getIntent().getStringExtra("url");
		mTitle = getIntent().getStringExtra("title");

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
	}

	@Override
	public int getContentViewRsId() {
		return R.layout.activity_web;
	}

	@Override
	public void initView() {
		mWebView = (WebView) findViewById(R.id.webview) ;

		initWebviewSetting();
	}

	@Override
	public void initListener() {
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links ending in apk, such as a package download, are handed to the system
				// viewer, and the WebView does not load them.
				if (url.endsWith("apk")) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					} catch (Exception ex) {
					}
					return true;
				}

				// Web links load in this same view, and other schemes fall through to the cases
				// below.
				if (url.startsWith("http:") == true || url.startsWith("https:")) {
					view.loadUrl(url);
					return false;
				}

				if (url.startsWith("postern:")) {
					// The postern: prefix is stripped, and the remainder is opened externally.
					String remoteUrl = url.substring("postern:".length());
					try {
						Intent intentLoad = new Intent(Intent.ACTION_VIEW, Uri.parse(remoteUrl));
						startActivity(intentLoad);
					} catch (Exception ex) {
					}
					return true;
				}

				// Any other scheme, such as tel: or mailto:, goes to whatever app handles it, and
				// a missing handler is ignored.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} catch (Exception ex) {
				}
				return true;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
		});
	}

	@Override
	public void setViewsValue() {
		if (!TextUtils.isEmpty(mUrl))
			mWebView.loadUrl(mUrl);
	}

	@Override
	public void finish() {
		setResult(Activity.RESULT_OK);
		super.finish();
	}

	/**
	 * 默认的webview的setting
	 */
	private void initWebviewSetting() {
		//background--color
		mWebView.setBackgroundColor(0);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// File access stays on, but file URLs may not read other files or cross origins.
		settings.setAllowFileAccess(true);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		settings.setAllowContentAccess(true);
		settings.setAppCacheEnabled(true);

		settings.setLoadWithOverviewMode(true);
	}

	@Override
	public void onClickDispatch(View v) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first, and the default close happens only when there
		// is none.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
