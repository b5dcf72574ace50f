/*
 * Shows a payment web page in an X5 web view and turns what that page does into an activity
 * result. The page comes from the intent's "utl" extra and is loaded with a Referer header taken
 * from "securityDomainName". shouldOverrideUrlLoading sends weixin pay links to an external app
 * and records any payment-result URL, storing both facts in isPayBack and callbackurl. onResume
 * reads those two fields when the user comes back, either returning the order id with result code
 * 0x4e27 or finishing with a cancel toast.
 */
package com.obvora.small.android.controller.X5;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.obvora.small.android.R;
import com.obvora.small.android.controller.activity.BaseActivity;
import com.obvora.small.android.util.ToastUtils;
import com.obvora.small.android.view.webview.X5WebView;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;

public class MyX5WebView extends BaseActivity {


    private X5WebView mWeb;
    private String url;
    /**
     * Stays empty until a payment-result URL is intercepted, and onResume treats empty as "no
     * result yet".
     */
    private String callbackurl = "";
    /**
     * True only while an external pay app has been launched and did not fail to start.
     */
    boolean isPayBack = false;

    @Override
    protected void initView() {
        setCenterText("返金预充值");
        mWeb = findViewById(R.id.mWeb);

        WebSettings webSettings = mWeb.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 缩放模式
        webSettings.setSupportZoom(true);

        webSettings.setDefaultTextEncodingName("gb2312");
        // 缩放操作
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);

        HashMap<String, String> extraHeaders = new HashMap<String, String>();
        // The Referer header goes only with this first loadUrl call, not with later navigations.
        extraHeaders.put("Referer", getIntent().getStringExtra("securityDomainName"));
        mWeb.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView arg0, String arg1) {
                super.onPageFinished(arg0, arg1);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截url
                if (url.startsWith("weixin://wap/pay?")) {
                    // Set before startActivity and cleared in the catch, so it ends up true only
                    // when some app accepted the pay intent.
                    isPayBack = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        isPayBack = false;
                        ToastUtils.makeText("支付失败请稍后重试");
                    }
                }else if(url.contains("http://tp.shop.example/mapp/html/payResult.html?orderId") || url.contains("payResult.html?orderId")){
                    //微信app支付成功后回调链接地址
                    callbackurl = url;
                }

                // Returning true for every URL means the web view never loads a link itself from
                // this callback, so intercepted links only update the fields above.
                return true;
            }
        });
        mWeb.loadUrl(getIntent().getStringExtra("utl"), extraHeaders);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A captured callback URL wins over the pay flag, so both of the first two branches return
        // the order id whether or not the pay app was opened.
        if(isPayBack && !TextUtils.isEmpty(callbackurl)){
            try {
                // Takes the text after the first "=", so "payResult.html?orderId=123" gives "123".
                // With no "=", indexOf returns -1, which becomes 0, and the whole URL is used.
                String orderId = callbackurl.substring(callbackurl.indexOf("=") + 1, callbackurl.length());
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                setResult(0x4e27, intent);
                finish();
            }catch (Exception e){
                ToastUtils.makeText("支付失败请稍后重试");
            }

        }else if(!TextUtils.isEmpty(callbackurl)){
            try {
                String orderId = callbackurl.substring(callbackurl.indexOf("=") + 1, callbackurl.length());
                Intent intent = new Intent();
                intent.putExtra("orderId", orderId);
                setResult(0x4e27, intent);
                finish();
            }catch (Exception e){
                ToastUtils.makeText("支付失败请稍后重试");
            }
        }else if(isPayBack){
            ToastUtils.makeText("取消支付");
            finish();
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.web_l;
    }
}
