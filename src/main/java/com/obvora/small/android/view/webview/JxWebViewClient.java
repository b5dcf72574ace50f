/*
 * Tracks page-load failures and a loading view for an X5 web view, and routes link clicks.
 * onReceivedError sets a flag, and onPageFinished hides the loading view and then shows or hides
 * wv according to that flag. URLs containing the payment-launch path are parsed into intents and
 * started from the stored Context, which also sets isClickPay. Every other URL is loaded in the
 * same web view. setWv must be called before any page finishes, because onPageFinished calls wv
 * directly.
 */
package com.obvora.small.android.view.webview;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvora.small.android.util.LOG;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class JxWebViewClient extends WebViewClient {
    //判断是否访问错误，如果错误，则隐藏 WebView
    private boolean mReceivedError;
    /**
     * Set true each time a payment intent starts and never cleared in this class, so callers read
     * it with isClickPay and reset it with setClickPay.
     */
    private boolean isClickPay = false;
    private View loading;
    private Context ct;
    public boolean ismReceivedError() {
        return mReceivedError;
    }

    public void setmReceivedError(boolean mReceivedError) {
        this.mReceivedError = mReceivedError;
    }

    public boolean isClickPay() {
        return isClickPay;
    }

    public void setClickPay(boolean clickPay) {
        isClickPay = clickPay;
    }

    public View getLoading() {
        return loading;
    }

    public void setLoading(View loading) {
        this.loading = loading;
    }

    public X5WebView getWv() {
        return wv;
    }

    public void setWv(X5WebView wv) {
        this.wv = wv;
    }

    /**
     * Must be assigned through setWv before onPageFinished runs, because that callback calls
     * setVisibility on it without a null check.
     */
    X5WebView wv;
    public JxWebViewClient(Context ct){
        this.ct = ct;
    }
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        System.out.println("***********onReceivedHttpError ************");
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    @Override
    public void onReceivedError(WebView webView, int errCode, String description, String failingUrl) {
        //记录页面加载错误，页面加载完成时据此决定是否显示
        mReceivedError = true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        //这个是页面加载完成时触发的，在这里进行页面显示操作
        hiddenLoading();
        // Once an error sets the flag, it stays true through later page loads until
        // setmReceivedError(false) is called, so later good pages also stay hidden.
        if (mReceivedError){
            wv.setVisibility(View.GONE);
        }else{
            wv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        //通过此方法使所有页面跳转均在 WebView 中进行，如果不重写该方法，点击 <a>标签打开新页面会脱离 WebView 到浏览器软件
        LOG.Info("pay","访问的url地址："+url);

        if(url.contains("platformapi/startapp")) {
            //检测到支付宝的h5支付链接
            try {
                // URI_INTENT_SCHEME parses intent-style URIs. Adding BROWSABLE and clearing the
                // component and selector means the URL cannot name an explicit target, so only
                // activities that accept browsable intents can be launched.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                ct.startActivity(intent);
                isClickPay = true;
            } catch (Exception e) {
                LOG.Info("pay","打开支付链接失败："+e);
            }
        }else{
            webView.loadUrl(url);
        }

        // Returning true tells the web view this client handled the URL, both for an intent launch
        // (even a failed one) and for the explicit loadUrl.
        return true;
    }

    public void hiddenLoading(){
        if(loading != null){
            loading.setVisibility(View.GONE);
        }
    }
}
