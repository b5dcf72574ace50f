package com.teltavel.login.main.style2.bean.req;

/**
 * Only the implicit no-argument constructor exists, so every field starts null.
 */
public class RegisterReq extends LoginModCommReq {
    @Override
    public String getUrlPath() {
        return "";
    }
}
