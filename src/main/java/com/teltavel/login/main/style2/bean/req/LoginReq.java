/*
 * Login request carrying phone and password, assigned directly to the inherited fields after the
 * no-argument superclass constructor runs.
 */
package com.teltavel.login.main.style2.bean.req;

public class LoginReq extends LoginModCommReq {

    public LoginReq(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    @Override
    public String getUrlPath() {
        return "";
    }
}
