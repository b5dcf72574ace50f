/*
 * Holds one URL string, set and read through plain accessors.
 */
package com.obvora.small.android.data.bean;

import com.lib.entity.BaseBean;

public class QCode extends BaseBean {
    String url;

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
