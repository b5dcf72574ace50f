/*
 * Request bean with no constructor of its own, so every inherited field starts null.
 */
package com.teltavel.login.main.style2.bean.req;

public class WxLoginAndBinddingReq extends LoginModCommReq {

    @Override
    public String getUrlPath() {
        return null;
    }
}
