/*
 * Holds a push message's type and news id, both public and set together by the constructor.
 */
package com.obvora.small.android.controller.activity;

/**
 * 收到友盟推送时通过 EventBus 发出的事件
 */
public class PushMessageEvent {
    public String type;
    public String newsId;

    public PushMessageEvent(String type, String newsId) {
        this.type = type;
        this.newsId = newsId;
    }
}
