/*
 * Holds one album photo with an id and a URL; only the URL has a setter, the id has none.
 */
package com.obvora.small.android.model.beans;

/**
 * 相册中的一张照片
 */
public class QueryPhoneBean {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
