package com.obvora.small.android.controller.activity.tuSdk;

import com.obvora.small.android.controller.activity.redpacket.phoneActivity;

/**
 * 图片编辑入口：选图、上传后以 "url" 返回（与 phoneActivity 相同）
 */
public class TUMainActivity extends phoneActivity {
}
