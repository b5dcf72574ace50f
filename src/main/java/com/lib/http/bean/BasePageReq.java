package com.lib.http.bean;

/**
 * A paged request: the page number travels as the parameter "page".
 */
public abstract class BasePageReq extends BaseReq {

    private int page;

    public BasePageReq(int page) {
        this.page = page;
    }
}
