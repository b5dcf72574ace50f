// Stand-in for the Weibo SDK 3.x TextObject.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String text;
}
