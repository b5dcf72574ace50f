package com.obvora.small.android.view.webview;

/**
 * 配置 WebView 单，双向认证
 */
public class WebViewConf {

//    双向认证还是单项认证
    //true 单项认证；false 双向认证
    public  static  final boolean isSingleHttps = true;

    /**
     * Holds the opposite of isSingleHttps; change both together.
     */
    public static final boolean isDoubleHttps= false;
}
