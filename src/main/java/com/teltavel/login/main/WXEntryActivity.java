/*
 * Inherits all WeChat callback handling from the Umeng social library's WXCallbackActivity.
 */
package com.teltavel.login.main;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
