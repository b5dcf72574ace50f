/*
 * Request carrying the introduction's title, text and picture to the save path. Its two getters
 * let the caller read back the content and picture it sent, for example to show them after a
 * successful save.
 */
package com.obvora.small.android.data.req.business;

import com.lib.http.bean.BaseReq;

/**
 * Saves the shop introduction; v1/shop/view-desc answers with the same fields.
 */
public class BIntroduceSaveReq extends BaseReq {

    private String title;
    private String content;
    private String pic;

    public BIntroduceSaveReq(String title, String content, String pic) {
        this.title = title;
        this.content = content;
        this.pic = pic;
    }

    @Override
    public String getUrlPath() {
        return "v1/shop/save-desc";
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }
}
