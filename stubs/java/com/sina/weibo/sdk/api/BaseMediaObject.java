// Stand-in for the Weibo SDK 3.x BaseMediaObject.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String title;
    public String description;
    public String actionUrl;
}
